/*
 * Holds a title plus five groups of three strings, one group for each of slots 1, 3, 4, 5 and 6,
 * with no slot numbered 2. Each value is a plain String stored by the all-argument constructor or
 * a setter and returned unchanged by its getter, and no method checks, trims or derives anything.
 * An instance can start empty from the no-argument constructor and be filled field by field, or be
 * built in one call; toString renders whatever values are current at that moment.
 */
package com.garlalor.shop.bean;

/**
 * Only toString is overridden, so equals and hashCode keep Object's identity behaviour. Two
 * instances holding the same strings are still unequal, and sets or map keys group them by object
 * rather than by content.
 */
public class Home6Data {
	/**
	 * Each slot keeps its data, image and type strings together, and any of them may be null
	 * because nothing in the class rejects or replaces null.
	 */
	private String rectangle1_data;
	private String rectangle1_image;
	private String rectangle1_type;
	
	private String rectangle3_data;
	private String rectangle3_image;
	private String rectangle3_type;
	
	private String rectangle4_data;
	private String rectangle4_image;
	private String rectangle4_type;
	
	private String rectangle5_data;
	private String rectangle5_image;
	private String rectangle5_type;
	
	private String rectangle6_data;
	private String rectangle6_image;
	private String rectangle6_type;
	
	private String title;

	/**
	 * Leaves every field null, so a getter called before its setter returns null, not an empty
	 * string.
	 */
	public Home6Data() {
		super();
	}

	/**
	 * Binds arguments purely by position: slots 1, 3, 4, 5 and 6 in turn, each as data, image and
	 * type, then title as the sixteenth argument. All sixteen are String, so two swapped arguments
	 * still compile and land in each other's fields without any error.
	 */
	public Home6Data(String rectangle1_data, String rectangle1_image,
			String rectangle1_type, String rectangle3_data,
			String rectangle3_image, String rectangle3_type,
			String rectangle4_data, String rectangle4_image,
			String rectangle4_type, String rectangle5_data,
			String rectangle5_image, String rectangle5_type,
			String rectangle6_data, String rectangle6_image,
			String rectangle6_type, String title) {
		super();
		this.rectangle1_data = rectangle1_data;
		this.rectangle1_image = rectangle1_image;
		this.rectangle1_type = rectangle1_type;
		this.rectangle3_data = rectangle3_data;
		this.rectangle3_image = rectangle3_image;
		this.rectangle3_type = rectangle3_type;
		this.rectangle4_data = rectangle4_data;
		this.rectangle4_image = rectangle4_image;
		this.rectangle4_type = rectangle4_type;
		this.rectangle5_data = rectangle5_data;
		this.rectangle5_image = rectangle5_image;
		this.rectangle5_type = rectangle5_type;
		this.rectangle6_data = rectangle6_data;
		this.rectangle6_image = rectangle6_image;
		this.rectangle6_type = rectangle6_type;
		this.title = title;
	}

	/**
	 * Joins the fields by plain concatenation, so a null shows as the word null. For example, a
	 * title of Sale with every slot unset gives text starting Home6Data [rectangle1_data=null and
	 * ending , title=Sale].
	 */
	@Override
	public String toString() {
		return "Home6Data [rectangle1_data=" + rectangle1_data
				+ ", rectangle1_image=" + rectangle1_image
				+ ", rectangle1_type=" + rectangle1_type
				+ ", rectangle3_data=" + rectangle3_data
				+ ", rectangle3_image=" + rectangle3_image
				+ ", rectangle3_type=" + rectangle3_type
				+ ", rectangle4_data=" + rectangle4_data
				+ ", rectangle4_image=" + rectangle4_image
				+ ", rectangle4_type=" + rectangle4_type
				+ ", rectangle5_data=" + rectangle5_data
				+ ", rectangle5_image=" + rectangle5_image
				+ ", rectangle5_type=" + rectangle5_type
				+ ", rectangle6_data=" + rectangle6_data
				+ ", rectangle6_image=" + rectangle6_image
				+ ", rectangle6_type=" + rectangle6_type 
				+ ", title=" + title + "]";
	}


	/**
	 * Each accessor from here down reads or writes one field with no copying. Because String is
	 * immutable, handing out the stored reference cannot let a caller alter this object.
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

	public String getRectangle4_data() {
		return rectangle4_data;
	}

	public void setRectangle4_data(String rectangle4_data) {
		this.rectangle4_data = rectangle4_data;
	}

	public String getRectangle4_image() {
		return rectangle4_image;
	}

	public void setRectangle4_image(String rectangle4_image) {
		this.rectangle4_image = rectangle4_image;
	}

	public String getRectangle4_type() {
		return rectangle4_type;
	}

	public void setRectangle4_type(String rectangle4_type) {
		this.rectangle4_type = rectangle4_type;
	}

	public String getRectangle5_data() {
		return rectangle5_data;
	}

	public void setRectangle5_data(String rectangle5_data) {
		this.rectangle5_data = rectangle5_data;
	}

	public String getRectangle5_image() {
		return rectangle5_image;
	}

	public void setRectangle5_image(String rectangle5_image) {
		this.rectangle5_image = rectangle5_image;
	}

	public String getRectangle5_type() {
		return rectangle5_type;
	}

	public void setRectangle5_type(String rectangle5_type) {
		this.rectangle5_type = rectangle5_type;
	}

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	
	
}
