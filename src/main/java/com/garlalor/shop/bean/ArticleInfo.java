/*
 * Holds an article's title and info URL, fixed by the constructor with no setters, plus an error
 * text that starts null and changes only through setError.
 */
package com.garlalor.shop.bean;

public class ArticleInfo {
	private String error;
	private String article_title;
	private String article_info_url;

	public ArticleInfo(String title, String info_url){
		super();
		this.article_title = title;
		this.article_info_url = info_url;
	}
	
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	public String getArticle_title() {
		return article_title;
	}

	public String getArticle_info_url() {
		return article_info_url;
	}

}
