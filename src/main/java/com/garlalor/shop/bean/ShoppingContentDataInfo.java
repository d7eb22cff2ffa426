/*
 * Read-only holder of a mall's detail. Every field has only a getter, and brand and zixun nest
 * ShoppingContentbrandInfo and ZiXuInfo values.
 */
package com.garlalor.shop.bean;

import java.util.ArrayList;

/**
 * The "datas" of a mall detail answer: carousel, logo, name, zuihui, address, brand page and
 * article groups.
 */
public class ShoppingContentDataInfo {
	/**
	 * Carousel entries here are bare url strings, unlike the AdvertList slides.
	 */
	private ArrayList<String> ads;
	private String logo;
	private String name;
	private String zuihui;
	private String address;
	private ShoppingContentbrandInfo brand;
	private ArrayList<ZiXuInfo> zixun;

	public ArrayList<String> getAds() {
		return ads;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public String getZuihui() {
		return zuihui;
	}

	public String getAddress() {
		return address;
	}

	public ShoppingContentbrandInfo getBrand() {
		return brand;
	}

	public ArrayList<ZiXuInfo> getZixun() {
		return zixun;
	}
}
