/*
 * Groups the desccredit, deliverycredit and servicecredit ratings, each a Credit read through its
 * own getter.
 */
package com.garlalor.shop.bean;

/**
 * A store's three ratings, each a label text and its credit.
 */
public class Store_credit {
	private Credit store_desccredit;
	private Credit store_deliverycredit;
	private Credit store_servicecredit;

	public Credit getStore_desccredit() {
		return store_desccredit;
	}

	public Credit getStore_deliverycredit() {
		return store_deliverycredit;
	}

	public Credit getStore_servicecredit() {
		return store_servicecredit;
	}

	/**
	 * Both text and credit are strings, so a caller that wants a number must parse credit itself.
	 */
	public class Credit {
		private String text;
		private String credit;

		public String getText() {
			return text;
		}

		public String getCredit() {
			return credit;
		}
	}
}
