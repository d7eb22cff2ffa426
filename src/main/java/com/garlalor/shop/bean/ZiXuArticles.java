/*
 * Read-only article entry; its type and data play the same role as a carousel slide's in
 * AdvertList.
 */
package com.garlalor.shop.bean;

/**
 * One article title of a group, with the type and data of the screen a tap opens.
 */
public class ZiXuArticles {
	private String title;
	private String type;
	private String data;

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getData() {
		return data;
	}
}
