/*
 * Two-level answer: getDatas, then getCardList, gives the cards, each with its number, cdBal,
 * activeDay, type_name and insert_time as strings.
 */
package com.garlalor.shop.bean;

import java.util.List;

/**
 * The card list answer: a nested Datas holding the member's cards.
 */
public class MyCardList {
	private Datas datas;

	public Datas getDatas() {
		return datas;
	}

	/**
	 * Datas and CardList are inner rather than static classes, so each instance belongs to an
	 * enclosing MyCardList.
	 */
	public class Datas {
		private List<CardList> cardList;

		public List<CardList> getCardList() {
			return cardList;
		}
	}

	public class CardList {
		private String card_id;
		private String card_no;
		private String cdBal;
		private String activeDay;
		private String type_name;
		private String insert_time;

		public String getCard_id() {
			return card_id;
		}

		public String getCard_no() {
			return card_no;
		}

		public String getCdBal() {
			return cdBal;
		}

		public String getActiveDay() {
			return activeDay;
		}

		public String getType_name() {
			return type_name;
		}

		public String getInsert_time() {
			return insert_time;
		}
	}
}
