/*
 * Holds a title and eight groups of three strings for slots 1, 3, 4, 5, 6, 7, 8 and 9, with no
 * slot 2. It repeats every field of Home7Data and adds slot 9. All values are Strings passed
 * through untouched: the 25-argument constructor or the setters store them, the getters return
 * them, and toString prints them. Nothing here validates input, derives one value from another or
 * requires calls in a particular order, so an instance can be built empty and filled piece by
 * piece.
 */
package com.garlalor.shop.bean;

/**
 * Because only toString is overridden, equals and hashCode fall back to object identity. Two
 * instances built from the same twenty-five strings are therefore not equal.
 */
public class Home8Data {
	/**
	 * Fields are grouped by slot as data, image and type, and any field may hold null or an empty
	 * string without affecting the others.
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
	
	private String rectangle7_data;
	private String rectangle7_image;
	private String rectangle7_type;
	
	private String rectangle8_data;
	private String rectangle8_image;
	private String rectangle8_type;
	
	/**
	 * Slot 9 is the group this class has beyond Home7Data. It sits after slot 8 in the
	 * constructor's parameter list and in toString.
	 */
	private String rectangle9_data;
	private String rectangle9_image;
	private String rectangle9_type;
	
	private String title;

	/**
	 * Starts with all twenty-five fields null, and each getter returns null until its setter has
	 * been given another value.
	 */
	public Home8Data() {
		super();
	}

	/**
	 * Expects twenty-four slot strings in slot order 1 and 3 through 9, each as data, image and
	 * type, followed by title as the twenty-fifth. With every parameter a String, the compiler
	 * cannot catch two arguments given in the wrong order, so call sites must follow this sequence
	 * exactly.
	 */
	public Home8Data(String rectangle1_data, String rectangle1_image,
			String rectangle1_type, String rectangle3_data,
			String rectangle3_image, String rectangle3_type,
			String rectangle4_data, String rectangle4_image,
			String rectangle4_type, String rectangle5_data,
			String rectangle5_image, String rectangle5_type,
			String rectangle6_data, String rectangle6_image,
			String rectangle6_type, String rectangle7_data,
			String rectangle7_image, String rectangle7_type,
			String rectangle8_data, String rectangle8_image,
			String rectangle8_type, String rectangle9_data,
			String rectangle9_image, String rectangle9_type, String title) {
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
		this.rectangle7_data = rectangle7_data;
		this.rectangle7_image = rectangle7_image;
		this.rectangle7_type = rectangle7_type;
		this.rectangle8_data = rectangle8_data;
		this.rectangle8_image = rectangle8_image;
		this.rectangle8_type = rectangle8_type;
		this.rectangle9_data = rectangle9_data;
		this.rectangle9_image = rectangle9_image;
		this.rectangle9_type = rectangle9_type;
		this.title = title;
	}

	/**
	 * Builds one string by concatenation in declaration order. With title set to Menu and every
	 * slot unset, the result begins Home8Data [rectangle1_data=null, rectangle1_image=null and
	 * ends rectangle9_type=null, title=Menu].
	 */
	@Override
	public String toString() {
		return "Home8Data [rectangle1_data=" + rectangle1_data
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
				+ ", rectangle7_data=" + rectangle7_data
				+ ", rectangle7_image=" + rectangle7_image
				+ ", rectangle7_type=" + rectangle7_type
				+ ", rectangle8_data=" + rectangle8_data
				+ ", rectangle8_image=" + rectangle8_image
				+ ", rectangle8_type=" + rectangle8_type
				+ ", rectangle9_data=" + rectangle9_data
				+ ", rectangle9_image=" + rectangle9_image
				+ ", rectangle9_type=" + rectangle9_type
				+ ", title=" + title + "]";
	}

	/**
	 * The accessors from here on are one-line reads or writes of a single field; they keep no
	 * copies and notify nothing when a value changes.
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

	/**
	 * The slot 4 accessors, like the others, store whatever reference is passed, including null.
	 */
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

	/**
	 * The slot 7 and slot 8 accessors have the same method names as those of Home7Data, so code
	 * written against either class sets these values the same way.
	 */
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

	/**
	 * Home6Data, Home7Data and Home9Data lack the slot 9 accessors. Each of these reads or writes
	 * one field.
	 */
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

	/**
	 * Reading this last slot field returns null if it was never set, whether the instance came
	 * from the no-argument constructor or was built with a null argument.
	 */
	public String getRectangle9_type() {
		return rectangle9_type;
	}

	public void setRectangle9_type(String rectangle9_type) {
		this.rectangle9_type = rectangle9_type;
	}

	/**
	 * The title is separate from every slot group and is printed last by toString.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	
}
