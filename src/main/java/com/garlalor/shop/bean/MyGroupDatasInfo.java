/*
 * Pairs an error string with a list of MyGroupbuy_list entries, and both stay null until their
 * setters are called.
 */
package com.garlalor.shop.bean;

import java.util.ArrayList;

public class MyGroupDatasInfo {
	private String error;
	private ArrayList<MyGroupbuy_list> groupbuy_list;
	
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	/**
	 * Returns the stored list itself rather than a copy.
	 */
	public ArrayList<MyGroupbuy_list> getGroupbuy_list() {
		return groupbuy_list;
	}
	public void setGroupbuy_list(ArrayList<MyGroupbuy_list> groupbuy_list) {
		this.groupbuy_list = groupbuy_list;
	}
	
}
