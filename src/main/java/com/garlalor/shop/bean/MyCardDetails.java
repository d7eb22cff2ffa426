/*
 * Holds an int code and a Datas object. Datas carries a list of History_list entries and three
 * last_ values. Every value is stored and returned exactly as given, with no parsing or checks.
 */
package com.garlalor.shop.bean;

import java.util.List;

public class MyCardDetails {
	private int code;
	private Datas datas;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public Datas getDatas() {
		return datas;
	}
	public void setDatas(Datas datas) {
		this.datas = datas;
	}
	/**
	 * Datas is a non-static inner class, so a new instance can only be made through an enclosing
	 * MyCardDetails, as in outer.new Datas(). The same holds for History_list.
	 */
	public class Datas{
		private List<History_list> history_list;
		private String last_sysTime;
		private String last_tranDate;
		private String last_tranNo;
		/**
		 * Returns the stored list itself, not a copy, so changes made through it show up in this
		 * Datas.
		 */
		public List<History_list> getHistory_list() {
			return history_list;
		}
		public void setHistory_list(List<History_list> history_list) {
			this.history_list = history_list;
		}
		public String getLast_sysTime() {
			return last_sysTime;
		}
		public void setLast_sysTime(String last_sysTime) {
			this.last_sysTime = last_sysTime;
		}
		public String getLast_tranDate() {
			return last_tranDate;
		}
		public void setLast_tranDate(String last_tranDate) {
			this.last_tranDate = last_tranDate;
		}
		public String getLast_tranNo() {
			return last_tranNo;
		}
		public void setLast_tranNo(String last_tranNo) {
			this.last_tranNo = last_tranNo;
		}
		
	}
	public class History_list {
		/**
		 * The amount, time and number are all kept as text, and nothing in this class converts
		 * them to numbers or dates.
		 */
		private String amtTans;
		private String tranDesc;
		private String tranNo;
		private String tranTime;
		public String getAmtTans() {
			return amtTans;
		}
		public void setAmtTans(String amtTans) {
			this.amtTans = amtTans;
		}
		public String getTranDesc() {
			return tranDesc;
		}
		public void setTranDesc(String tranDesc) {
			this.tranDesc = tranDesc;
		}
		public String getTranNo() {
			return tranNo;
		}
		public void setTranNo(String tranNo) {
			this.tranNo = tranNo;
		}
		public String getTranTime() {
			return tranTime;
		}
		public void setTranTime(String tranTime) {
			this.tranTime = tranTime;
		}
		
		
	}
}
