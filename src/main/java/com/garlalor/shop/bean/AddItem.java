/*
 * Wraps an error answer; getDatas gives the AddItemInfo holding the text.
 */
package com.garlalor.shop.bean;

/**
 * An error answer: its "datas" carries the server's error text.
 */
public class AddItem {
	private AddItemInfo datas;

	public AddItemInfo getDatas() {
		return datas;
	}
}
