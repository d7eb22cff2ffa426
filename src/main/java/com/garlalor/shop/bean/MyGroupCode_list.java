/*
 * Holds just one vr_code string, read through getVr_code.
 */
package com.garlalor.shop.bean;

/**
 * One consumption code of a group-buy order.
 */
public class MyGroupCode_list {
	private String vr_code;

	public String getVr_code() {
		return vr_code;
	}
}
