/*
 * Holds one MyGroupbuy_list record: nine String fields and a list of MyGroupCode_list entries. The
 * fields are filled either all at once by the ten-argument constructor or one by one through the
 * setters, and toString prints every one of them.
 */
package com.garlalor.shop.bean;

import java.util.ArrayList;

public class MyGroupbuy_list{
	private String add_time;
	private String goods_num;
	private String goods_price;
	private String groupbuy_name;
	private String order_amount;
	private String order_sn;
	private String small_groupbuy_image;
	private String store_name;
	private String vr_order_id;
	private ArrayList<MyGroupCode_list> code_list;	
	
	/**
	 * Leaves every field null, including code_list, so callers must check getCode_list for null
	 * before iterating over it.
	 */
	public MyGroupbuy_list(){
		
	}
	
	/**
	 * Arguments come in the same order as the fields are declared. Because all but the last are
	 * Strings, swapping two of them still compiles and silently stores the values in the wrong
	 * fields.
	 */
	public MyGroupbuy_list(String add_time, String goods_num,
			String goods_price, String groupbuy_name, String order_amount,
			String order_sn, String small_groupbuy_image, String store_name,
			String vr_order_id, ArrayList<MyGroupCode_list> code_list) {
		super();
		this.add_time = add_time;
		this.goods_num = goods_num;
		this.goods_price = goods_price;
		this.groupbuy_name = groupbuy_name;
		this.order_amount = order_amount;
		this.order_sn = order_sn;
		this.small_groupbuy_image = small_groupbuy_image;
		this.store_name = store_name;
		this.vr_order_id = vr_order_id;
		// Keeps the caller's list itself rather than a copy, so adding to that list later also
		// changes this object's code_list.
		this.code_list = code_list;
	}
	
	@Override
	public String toString() {
		// code_list is printed through ArrayList.toString, which calls toString on each
		// MyGroupCode_list element, and any null field prints as the word null.
		return "MyGroupbuy_list [add_time=" + add_time + ", goods_num="
				+ goods_num + ", goods_price=" + goods_price
				+ ", groupbuy_name=" + groupbuy_name + ", order_amount="
				+ order_amount + ", order_sn=" + order_sn
				+ ", small_groupbuy_image=" + small_groupbuy_image
				+ ", store_name=" + store_name + ", vr_order_id="
				+ vr_order_id + ", code_list=" + code_list + "]";
	}

	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getGoods_num() {
		return goods_num;
	}
	public void setGoods_num(String goods_num) {
		this.goods_num = goods_num;
	}
	/**
	 * Prices and amounts stay as Strings here, so any arithmetic needs the caller to parse them
	 * first.
	 */
	public String getGoods_price() {
		return goods_price;
	}
	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}
	public String getGroupbuy_name() {
		return groupbuy_name;
	}
	public void setGroupbuy_name(String groupbuy_name) {
		this.groupbuy_name = groupbuy_name;
	}
	public String getOrder_amount() {
		return order_amount;
	}
	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
	public String getSmall_groupbuy_image() {
		return small_groupbuy_image;
	}
	public void setSmall_groupbuy_image(String small_groupbuy_image) {
		this.small_groupbuy_image = small_groupbuy_image;
	}
	public String getStore_name() {
		return store_name;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public String getVr_order_id() {
		return vr_order_id;
	}
	public void setVr_order_id(String vr_order_id) {
		this.vr_order_id = vr_order_id;
	}
	public ArrayList<MyGroupCode_list> getCode_list() {
		return code_list;
	}
	public void setCode_list(ArrayList<MyGroupCode_list> code_list) {
		this.code_list = code_list;
	}
	
}
