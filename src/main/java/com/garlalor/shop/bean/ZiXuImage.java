/*
 * Adds nothing to AdvertList; its sole constructor is private and passes null for every field.
 */
package com.garlalor.shop.bean;

/**
 * The image of an article group: like a carousel slide, its image url and the type and data of
 * the screen a tap opens.
 */
public class ZiXuImage extends AdvertList {

	private ZiXuImage() {
		super(null, null, null);
	}
}
