package com.garlalor.shop.bean;

/**
 * One mall of ShoppingDatas' list. No member of it is read yet.
 */
public class Shangchang_list {
}
