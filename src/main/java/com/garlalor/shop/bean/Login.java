/*
 * Gson fills it in LoginActivity, and its three values are then stored through MyShopApplication's
 * setters.
 */
package com.garlalor.shop.bean;

/**
 * The "datas" of a login or registration answer.
 */
public class Login {
	private String username;
	private String userid;
	private String key;

	public String getUsername() {
		return username;
	}

	public String getUserid() {
		return userid;
	}

	public String getKey() {
		return key;
	}
}
