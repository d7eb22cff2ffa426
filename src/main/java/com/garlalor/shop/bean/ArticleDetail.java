/*
 * Pairs the answer's int code, 0 until set, with its ArticleInfo.
 */
package com.garlalor.shop.bean;

/**
 * An article detail answer: code and the article (or its error) in datas.
 */
public class ArticleDetail {
	private int code;
	private ArticleInfo datas;

	public int getCode() {
		return code;
	}

	public ArticleInfo getDatas() {
		return datas;
	}
}
