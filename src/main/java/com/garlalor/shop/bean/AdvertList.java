/*
 * Slide value set once in the constructor and only read afterwards; ZiXuImage reuses it for an
 * article group's image.
 */
package com.garlalor.shop.bean;

/**
 * One carousel slide: its image url and the type and data of the screen a tap opens.
 */
public class AdvertList {
	private String image;
	private String type;
	private String data;

	public AdvertList(String image, String type, String data) {
		super();
		this.image = image;
		this.type = type;
		this.data = data;
	}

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
