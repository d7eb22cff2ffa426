/*
 * Read-only store entry with only getters: identity, logo, seller, store_zy, counts, ratings and
 * the optional distance.
 */
package com.garlalor.shop.bean;

/**
 * One store of a store list. distance is only sent when the request gave a location.
 */
public class Store_list {
	private String store_id;
	private String store_name;
	private String store_logo;
	private String seller_name;
	private String store_zy;
	/**
	 * goods_count and num_sales_jq are strings, so they must be parsed before any arithmetic.
	 */
	private String goods_count;
	private String num_sales_jq;
	/**
	 * The average and the percent are the only numeric fields, a double and an int, both 0 until
	 * set.
	 */
	private double store_credit_average;
	private int store_credit_percent;
	/**
	 * The per-aspect ratings, as a Store_credit of three Credit entries.
	 */
	private Store_credit store_credit;
	private String distance;

	public String getStore_id() {
		return store_id;
	}

	public String getStore_name() {
		return store_name;
	}

	public String getStore_logo() {
		return store_logo;
	}

	public String getSeller_name() {
		return seller_name;
	}

	public String getStore_zy() {
		return store_zy;
	}

	public String getGoods_count() {
		return goods_count;
	}

	public String getNum_sales_jq() {
		return num_sales_jq;
	}

	public double getStore_credit_average() {
		return store_credit_average;
	}

	public int getStore_credit_percent() {
		return store_credit_percent;
	}

	public Store_credit getStore_credit() {
		return store_credit;
	}

	public String getDistance() {
		return distance;
	}
}
