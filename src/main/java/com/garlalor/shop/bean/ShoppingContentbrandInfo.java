/*
 * Holds a curpage number, a list of Integer pages and a list of Brands_list entries, with a
 * toString that prints all three.
 */
package com.garlalor.shop.bean;

import java.util.ArrayList;

public class ShoppingContentbrandInfo {
	/**
	 * Because curpage is an int field, it reads 0 until it is set, while both lists stay null.
	 */
	private int curpage;
	private ArrayList<Integer> pages;
	private ArrayList<Brands_list> brands_list;
	public int getCurpage() {
		return curpage;
	}
	public void setCurpage(int curpage) {
		this.curpage = curpage;
	}
	public ArrayList<Integer> getPages() {
		return pages;
	}
	public void setPages(ArrayList<Integer> pages) {
		this.pages = pages;
	}
	public ArrayList<Brands_list> getBrands_list() {
		return brands_list;
	}
	public void setBrands_list(ArrayList<Brands_list> brands_list) {
		this.brands_list = brands_list;
	}
	
	@Override
	public String toString() {
		return "ShoppingContentbrandInfo [curpage=" + curpage + ", pages="
				+ pages + ", brands_list=" + brands_list + "]";
	}
	
	
}
