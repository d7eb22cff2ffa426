/*
 * Wraps an int code and a MyGroupDatasInfo, set through the two-argument constructor or the
 * setters.
 */
package com.garlalor.shop.bean;

public class MyGroupInfo {
	private int code;
	private MyGroupDatasInfo datas;
	public MyGroupInfo(){
		
	}
	public MyGroupInfo(int code, MyGroupDatasInfo datas) {
		super();
		this.code = code;
		this.datas = datas;
	}

	@Override
	public String toString() {
		// MyGroupDatasInfo does not override toString, so the datas part prints as its class name
		// and hash code, not its fields.
		return "MyGroupInfo [code=" + code + ", datas=" + datas + "]";
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public MyGroupDatasInfo getDatas() {
		return datas;
	}

	public void setDatas(MyGroupDatasInfo datas) {
		this.datas = datas;
	}
	
}
