/*
 * Wraps an int code and a ShoppingDatas, set by the two-argument constructor or the setters.
 */
package com.garlalor.shop.bean;

public class ShoppingRoot {
	private int code;
	private ShoppingDatas datas;
	
	
	public ShoppingRoot(){
		
	}
	public ShoppingRoot(int code, ShoppingDatas datas) {
		super();
		this.code = code;
		this.datas = datas;
	}

	@Override
	public String toString() {
		// Prints datas through ShoppingDatas.toString, so the output nests all three lists and the
		// error.
		return "ShoppingRoot [code=" + code + ", datas=" + datas + "]";
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public ShoppingDatas getDatas() {
		return datas;
	}

	public void setDatas(ShoppingDatas datas) {
		this.datas = datas;
	}

	
	
	
	
}
