/*
 * Keeps a title and two groups of three strings, for slots 6 and 7 only, using the same field
 * names as the matching slots in Home7Data and Home8Data. Values are stored and returned unchanged
 * through the constructor, setters and getters, with no checks, and toString prints them in
 * declaration order.
 */
package com.garlalor.shop.bean;

public class Home9Data {
	private String rectangle6_data;
	private String rectangle6_image;
	private String rectangle6_type;
	
	private String rectangle7_data;
	private String rectangle7_image;
	private String rectangle7_type;
	
	private String title;

	public Home9Data() {
		super();
	}

	/**
	 * Takes the six slot strings as data, image and type for slot 6 and then slot 7, with title
	 * last. All seven are String, so misordered arguments still compile.
	 */
	public Home9Data(String rectangle6_data, String rectangle6_image,
			String rectangle6_type, String rectangle7_data,
			String rectangle7_image, String rectangle7_type, String title) {
		super();
		this.rectangle6_data = rectangle6_data;
		this.rectangle6_image = rectangle6_image;
		this.rectangle6_type = rectangle6_type;
		this.rectangle7_data = rectangle7_data;
		this.rectangle7_image = rectangle7_image;
		this.rectangle7_type = rectangle7_type;
		this.title = title;
	}

	/**
	 * Nulls print as null, so an instance from the no-argument constructor shows every value as
	 * null and ends with title=null].
	 */
	@Override
	public String toString() {
		return "Home9Data [rectangle6_data=" + rectangle6_data
				+ ", rectangle6_image=" + rectangle6_image
				+ ", rectangle6_type=" + rectangle6_type
				+ ", rectangle7_data=" + rectangle7_data
				+ ", rectangle7_image=" + rectangle7_image
				+ ", rectangle7_type=" + rectangle7_type
				+ ", title=" + title + "]";
	}

	/**
	 * Each accessor reads or writes one field and accepts null without complaint.
	 */
	public String getRectangle6_data() {
		return rectangle6_data;
	}

	public void setRectangle6_data(String rectangle6_data) {
		this.rectangle6_data = rectangle6_data;
	}

	public String getRectangle6_image() {
		return rectangle6_image;
	}

	public void setRectangle6_image(String rectangle6_image) {
		this.rectangle6_image = rectangle6_image;
	}

	public String getRectangle6_type() {
		return rectangle6_type;
	}

	public void setRectangle6_type(String rectangle6_type) {
		this.rectangle6_type = rectangle6_type;
	}

	public String getRectangle7_data() {
		return rectangle7_data;
	}

	public void setRectangle7_data(String rectangle7_data) {
		this.rectangle7_data = rectangle7_data;
	}

	public String getRectangle7_image() {
		return rectangle7_image;
	}

	public void setRectangle7_image(String rectangle7_image) {
		this.rectangle7_image = rectangle7_image;
	}

	public String getRectangle7_type() {
		return rectangle7_type;
	}

	public void setRectangle7_type(String rectangle7_type) {
		this.rectangle7_type = rectangle7_type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}



	
}
