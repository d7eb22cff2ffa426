/*
 * Groups three lists with an error string: qu_list and shangquan_list of Strings, and
 * shangchang_list of Shangchang_list entries. Each is null until its setter runs.
 */
package com.garlalor.shop.bean;

import java.util.ArrayList;

public class ShoppingDatas {
	private ArrayList<String> qu_list;
	private ArrayList<Shangchang_list> shangchang_list;
	private ArrayList<String> shangquan_list;
	/**
	 * error is independent of the lists, and setting one never clears the others.
	 */
	private String error;
	public ArrayList<String> getQu_list() {
		return qu_list;
	}
	public void setQu_list(ArrayList<String> qu_list) {
		this.qu_list = qu_list;
	}
	public ArrayList<Shangchang_list> getShangchang_list() {
		return shangchang_list;
	}
	public void setShangchang_list(ArrayList<Shangchang_list> shangchang_list) {
		this.shangchang_list = shangchang_list;
	}
	public ArrayList<String> getShangquan_list() {
		return shangquan_list;
	}
	public void setShangquan_list(ArrayList<String> shangquan_list) {
		this.shangquan_list = shangquan_list;
	}
	
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	@Override
	public String toString() {
		// Nested Shangchang_list values are printed with their own toString through
		// ArrayList.toString.
		return "ShoppingDatas [qu_list=" + qu_list + ", shangchang_list="
				+ shangchang_list + ", shangquan_list=" + shangquan_list
				+ ", error=" + error + "]";
	}
	
	
	
	
}
