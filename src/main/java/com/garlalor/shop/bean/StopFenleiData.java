/*
 * Holds four String values, sc_bail, sc_id, sc_name and sc_sort, filled by the four-argument
 * constructor or the setters.
 */
package com.garlalor.shop.bean;

public class StopFenleiData {
	private String sc_bail;
	private String sc_id;
	private String sc_name;
	private String sc_sort;
	
	public StopFenleiData(){
		
	}
	
	/**
	 * Parameters follow the field order. Since they are all Strings, a swapped pair still compiles
	 * and stores values under the wrong names.
	 */
	public StopFenleiData(String sc_bail, String sc_id, String sc_name,
			String sc_sort) {
		super();
		this.sc_bail = sc_bail;
		this.sc_id = sc_id;
		this.sc_name = sc_name;
		this.sc_sort = sc_sort;
	}
	
	@Override
	public String toString() {
		return "StopFenleiData [sc_bail=" + sc_bail + ", sc_id=" + sc_id
				+ ", sc_name=" + sc_name + ", sc_sort=" + sc_sort + "]";
	}

	public String getSc_bail() {
		return sc_bail;
	}
	public void setSc_bail(String sc_bail) {
		this.sc_bail = sc_bail;
	}
	public String getSc_id() {
		return sc_id;
	}
	public void setSc_id(String sc_id) {
		this.sc_id = sc_id;
	}
	public String getSc_name() {
		return sc_name;
	}
	public void setSc_name(String sc_name) {
		this.sc_name = sc_name;
	}
	/**
	 * sc_sort is returned as text, so ordering by it as a String puts "10" before "9".
	 */
	public String getSc_sort() {
		return sc_sort;
	}
	public void setSc_sort(String sc_sort) {
		this.sc_sort = sc_sort;
	}
	
	
}
