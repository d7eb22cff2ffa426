/*
 * Holds one block of three rectangles, numbered 1 to 3, each described by jump data, an image
 * address and a jump type, plus a single title. All ten fields are Strings, filled by the
 * ten-argument constructor or by setters. Nothing here reads a type or acts on the data, so the
 * code using this object decides what they mean.
 */
package com.garlalor.shop.bean;

public class Home5Data {
	/**
	 * Each rectangle's three fields are set separately, and nothing keeps a rectangle's data,
	 * image and type in step, so one may be set while the others stay null.
	 */
	private String rectangle1_data;//长方形1的跳转数据
	private String rectangle1_image;//长方形1的图片地址
	private String rectangle1_type;//长方形1的跳转类型
	private String rectangle2_data;//长方形2的跳转数据
	private String rectangle2_image;//长方形2的图片地址
	private String rectangle2_type;//长方形2的跳转类型
	private String rectangle3_data;//长方形3的跳转数据
	private String rectangle3_image;//长方形3的图片地址
	private String rectangle3_type;//长方形3的跳转类型
	/**
	 * title is stored once for the whole object, apart from the three rectangle groups.
	 */
	private String title;
	
	/**
	 * Leaves all ten fields null until the setters fill them.
	 */
	public Home5Data() {
		super();
	}

	/**
	 * Parameters run rectangle1 data, image and type, then rectangle2 and rectangle3 in the same
	 * pattern, then title. All are String, so a swapped pair still compiles and lands in the wrong
	 * fields.
	 */
	public Home5Data(String rectangle1_data,String rectangle1_image, String rectangle1_type,
			String rectangle2_data,String rectangle2_image, String rectangle2_type, 
			String rectangle3_data,String rectangle3_image, String rectangle3_type,String title) {
		super();
		this.rectangle1_data = rectangle1_data;
		this.rectangle1_image = rectangle1_image;
		this.rectangle1_type = rectangle1_type;
		this.rectangle2_data = rectangle2_data;
		this.rectangle2_image = rectangle2_image;
		this.rectangle2_type = rectangle2_type;
		this.rectangle3_data = rectangle3_data;
		this.rectangle3_image = rectangle3_image;
		this.rectangle3_type = rectangle3_type;
		this.title = title;
	}

	@Override
	public String toString() {
		// Prints all ten fields in declaration order, and a null field shows as the text "null".
		return "Home5Data [rectangle1_data=" + rectangle1_data + ", rectangle1_image=" + rectangle1_image
				+ ", rectangle1_type=" + rectangle1_type + ", rectangle2_data="
				+ rectangle2_data + ", rectangle2_image=" + rectangle2_image + ", rectangle2_type=" + rectangle2_type
				+ ", rectangle3_data=" + rectangle3_data + ", rectangle3_image=" + rectangle3_image
				+ ", rectangle3_type=" + rectangle3_type + ", title=" + title + "]";
	}

	/**
	 * Accessors pass values through unchanged, with no validation, and a setter given null stores
	 * null.
	 */
	public String getRectangle1_data() {
		return rectangle1_data;
	}

	public void setRectangle1_data(String rectangle1_data) {
		this.rectangle1_data = rectangle1_data;
	}


	public String getRectangle1_image() {
		return rectangle1_image;
	}

	public void setRectangle1_image(String rectangle1_image) {
		this.rectangle1_image = rectangle1_image;
	}

	public String getRectangle1_type() {
		return rectangle1_type;
	}

	public void setRectangle1_type(String rectangle1_type) {
		this.rectangle1_type = rectangle1_type;
	}

	public String getRectangle2_data() {
		return rectangle2_data;
	}

	public void setRectangle2_data(String rectangle2_data) {
		this.rectangle2_data = rectangle2_data;
	}

	public String getRectangle2_image() {
		return rectangle2_image;
	}

	public void setRectangle2_image(String rectangle2_image) {
		this.rectangle2_image = rectangle2_image;
	}

	public String getRectangle2_type() {
		return rectangle2_type;
	}

	public void setRectangle2_type(String rectangle2_type) {
		this.rectangle2_type = rectangle2_type;
	}

	public String getRectangle3_data() {
		return rectangle3_data;
	}

	public void setRectangle3_data(String rectangle3_data) {
		this.rectangle3_data = rectangle3_data;
	}

	public String getRectangle3_image() {
		return rectangle3_image;
	}

	public void setRectangle3_image(String rectangle3_image) {
		this.rectangle3_image = rectangle3_image;
	}

	public String getRectangle3_type() {
		return rectangle3_type;
	}

	public void setRectangle3_type(String rectangle3_type) {
		this.rectangle3_type = rectangle3_type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
