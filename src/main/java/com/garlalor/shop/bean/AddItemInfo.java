/*
 * Holds one error string, read only through getError and null until set.
 */
package com.garlalor.shop.bean;

public class AddItemInfo {
	private String error;

	public String getError() {
		return error;
	}
}
