/*
 * Pairs a list of ZiXuArticles with one ZiXuImage, and both are null until set.
 */
package com.garlalor.shop.bean;

import java.util.ArrayList;

public class ZiXuInfo {
	private ArrayList<ZiXuArticles> articles;
	private ZiXuImage image;
	public ArrayList<ZiXuArticles> getArticles() {
		return articles;
	}
	public void setArticles(ArrayList<ZiXuArticles> articles) {
		this.articles = articles;
	}
	public ZiXuImage getImage() {
		return image;
	}
	public void setImage(ZiXuImage image) {
		this.image = image;
	}
	
	@Override
	public String toString() {
		// The output depends on the toString of ZiXuArticles and ZiXuImage, which this class does
		// not define.
		return "ZiXuInfo [articles=" + articles + ", image=" + image + "]";
	}
	
	
}
