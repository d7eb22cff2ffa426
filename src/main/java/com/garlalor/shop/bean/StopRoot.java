/*
 * Store list answer: getDatas().getStore_list() yields the Store_list entries, and code, an int,
 * is 0 until set.
 */
package com.garlalor.shop.bean;

import java.util.List;

/**
 * A store list answer: code and the page of stores in datas.
 */
public class StopRoot {
	private int code;
	private Datas datas;

	public int getCode() {
		return code;
	}

	public Datas getDatas() {
		return datas;
	}

	public class Datas {
		private List<Store_list> store_list;

		public List<Store_list> getStore_list() {
			return store_list;
		}
	}
}
