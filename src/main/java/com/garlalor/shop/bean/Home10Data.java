/*
 * Holds one block of two rectangles, numbered 8 and 9, each described by jump data, an image
 * address and a jump type, plus a title. All seven fields are Strings set through the
 * seven-argument constructor or through setters. Nothing here interprets a type or acts on the
 * data, so the code that reads this object decides what they mean.
 */
package com.garlalor.shop.bean;

public class Home10Data {
	/**
	 * The three fields of a rectangle are set separately and never checked against each other, so
	 * one can be filled while the others stay null.
	 */
	private String rectangle8_data;//长方形8的跳转数据
	private String rectangle8_image;//长方形8的图片地址
	private String rectangle8_type;//长方形8的跳转类型
	private String rectangle9_data;//长方形9的跳转数据
	private String rectangle9_image;//长方形9的图片地址
	private String rectangle9_type;//长方形9的跳转类型
	private String title;
	
	/**
	 * Leaves all seven fields null.
	 */
	public Home10Data() {
		super();
	}

	/**
	 * Parameters run rectangle8 data, image and type, then rectangle9 in the same order, then
	 * title. Since all are String, misordered arguments still compile and land in the wrong
	 * fields.
	 */
	public Home10Data(String rectangle8_data,String rectangle8_image, String rectangle8_type,
			String rectangle9_data,String rectangle9_image, String rectangle9_type,String title) {
		super();
		this.rectangle8_data = rectangle8_data;
		this.rectangle8_image = rectangle8_image;
		this.rectangle8_type = rectangle8_type;
		this.rectangle9_data = rectangle9_data;
		this.rectangle9_image = rectangle9_image;
		this.rectangle9_type = rectangle9_type;
		this.title = title;
	}

	@Override
	public String toString() {
		return "Home9Data [rectangle8_data=" + rectangle8_data + ", rectangle8_image=" + rectangle8_image
				+ ", rectangle8_type=" + rectangle8_type + ", rectangle9_data="
				+ rectangle9_data + ", rectangle9_image=" + rectangle9_image + ", rectangle9_type="
				+ rectangle9_type + ", title=" + title + "]";
	}

	/**
	 * Accessors pass values straight through, and a setter given null stores null.
	 */
	public String getRectangle8_data() {
		return rectangle8_data;
	}

	public void setRectangle8_data(String rectangle8_data) {
		this.rectangle8_data = rectangle8_data;
	}


	public String getRectangle8_image() {
		return rectangle8_image;
	}

	public void setRectangle8_image(String rectangle8_image) {
		this.rectangle8_image = rectangle8_image;
	}

	public String getRectangle8_type() {
		return rectangle8_type;
	}

	public void setRectangle8_type(String rectangle8_type) {
		this.rectangle8_type = rectangle8_type;
	}

	public String getRectangle9_data() {
		return rectangle9_data;
	}

	public void setRectangle9_data(String rectangle9_data) {
		this.rectangle9_data = rectangle9_data;
	}

	public String getRectangle9_image() {
		return rectangle9_image;
	}

	public void setRectangle9_image(String rectangle9_image) {
		this.rectangle9_image = rectangle9_image;
	}

	public String getRectangle9_type() {
		return rectangle9_type;
	}

	public void setRectangle9_type(String rectangle9_type) {
		this.rectangle9_type = rectangle9_type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
