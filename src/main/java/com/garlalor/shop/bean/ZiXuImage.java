package com.garlalor.shop.bean;

/**
 * The image of an article group, with the type and data of the screen a tap opens.
 */
public class ZiXuImage {
	private String image;
	private String type;
	private String data;

	public String getImage() {
		return image;
	}

	public String getType() {
		return type;
	}

	public String getData() {
		return data;
	}
}
