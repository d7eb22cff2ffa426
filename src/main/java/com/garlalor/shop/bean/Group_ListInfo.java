/*
 * Holds one group-buy entry as thirty-four String fields, whose names group them into goods,
 * store, group-buy, image, timing and vr values. It can be built empty and filled through setters,
 * or built in one step with the thirty-four-argument constructor. toString prints every field for
 * logging. No conversion or checking happens anywhere, so values stay exactly as given, including
 * null.
 */
package com.garlalor.shop.bean;

public class Group_ListInfo {
/**
 * Even fields named as quantities or counts, like this one, are Strings. A caller that adds or
 * compares them must parse them first, and a non-numeric value only surfaces as an error in that
 * caller.
 */
private String buy_quantity;
private String buyer_count;
private String class_id;
/**
 * end_time and start_time are plain text with no format enforced here, so comparing them as times
 * is left to the caller.
 */
private String end_time;
private String goods_commonid;
private String goods_id;
private String goods_name;
/**
 * goods_price and groupbuy_price are both Strings, so comparing them as text gives the wrong
 * order. For example, "10" sorts before "9.9" because '1' comes before '9', so numeric order needs
 * parsing.
 */
private String goods_price;
private String groupbuy_id;
/**
 * Four image fields sit side by side: groupbuy_image, groupbuy_image1, max_groupbuy_image and
 * small_groupbuy_image. Nothing here chooses between them, so the caller decides which one to
 * show.
 */
private String groupbuy_image;
private String groupbuy_image1;
private String groupbuy_info_url;
private String groupbuy_intro;
private String groupbuy_name;
private String groupbuy_price;
private String groupbuy_rebate;
/**
 * is_vr is a String, not a boolean, so any truth test on it depends on the text the caller
 * expects.
 */
private String is_vr;
private String max_groupbuy_image;
private String recommended;
private String remark;
private String s_class_id;
private String small_groupbuy_image;
private String start_time;
private String state;
private String store_id;
private String store_name;
private String upper_limit;
private String views;
private String virtual_quantity;
/**
 * The vr_ ids are stored apart from class_id and s_class_id, and this class never links or checks
 * them against each other.
 */
private String vr_area_id;
private String vr_city_id;
private String vr_class_id;
private String vr_mall_id;
private String vr_s_class_id;



/**
 * Leaves every field null until a setter or the full constructor fills it. In that state toString
 * prints "null" for each field.
 */
public Group_ListInfo() {
	super();
}

/**
 * Arguments are assigned strictly by position, in alphabetical order, which is the same order as
 * the field declarations. All of them are String, so swapping two arguments still compiles and
 * silently stores each value in the other's field.
 */
public Group_ListInfo(String buy_quantity, String buyer_count,
		String class_id, String end_time, String goods_commonid,
		String goods_id, String goods_name, String goods_price,
		String groupbuy_id, String groupbuy_image, String groupbuy_image1,
		String groupbuy_info_url, String groupbuy_intro,
		String groupbuy_name, String groupbuy_price,
		String groupbuy_rebate, String is_vr, String max_groupbuy_image,
		String recommended, String remark, String s_class_id,
		String small_groupbuy_image, String start_time, String state,
		String store_id, String store_name, String upper_limit,
		String views, String virtual_quantity, String vr_area_id,
		String vr_city_id, String vr_class_id, String vr_mall_id,
		String vr_s_class_id) {
	super();
	this.buy_quantity = buy_quantity;
	this.buyer_count = buyer_count;
	this.class_id = class_id;
	this.end_time = end_time;
	this.goods_commonid = goods_commonid;
	this.goods_id = goods_id;
	this.goods_name = goods_name;
	this.goods_price = goods_price;
	this.groupbuy_id = groupbuy_id;
	this.groupbuy_image = groupbuy_image;
	this.groupbuy_image1 = groupbuy_image1;
	this.groupbuy_info_url = groupbuy_info_url;
	this.groupbuy_intro = groupbuy_intro;
	this.groupbuy_name = groupbuy_name;
	this.groupbuy_price = groupbuy_price;
	this.groupbuy_rebate = groupbuy_rebate;
	this.is_vr = is_vr;
	this.max_groupbuy_image = max_groupbuy_image;
	this.recommended = recommended;
	this.remark = remark;
	this.s_class_id = s_class_id;
	this.small_groupbuy_image = small_groupbuy_image;
	this.start_time = start_time;
	this.state = state;
	this.store_id = store_id;
	this.store_name = store_name;
	this.upper_limit = upper_limit;
	this.views = views;
	this.virtual_quantity = virtual_quantity;
	this.vr_area_id = vr_area_id;
	this.vr_city_id = vr_city_id;
	this.vr_class_id = vr_class_id;
	this.vr_mall_id = vr_mall_id;
	this.vr_s_class_id = vr_s_class_id;
}
@Override
public String toString() {
	// Concatenates all thirty-four fields in declaration order. A null field appears as the text
	// "null", so the output cannot tell a null apart from the string "null".
	return "Group_ListInfo [buy_quantity=" + buy_quantity
			+ ", buyer_count=" + buyer_count + ", class_id=" + class_id
			+ ", end_time=" + end_time + ", goods_commonid="
			+ goods_commonid + ", goods_id=" + goods_id + ", goods_name="
			+ goods_name + ", goods_price=" + goods_price
			+ ", groupbuy_id=" + groupbuy_id + ", groupbuy_image="
			+ groupbuy_image + ", groupbuy_image1=" + groupbuy_image1
			+ ", groupbuy_info_url=" + groupbuy_info_url
			+ ", groupbuy_intro=" + groupbuy_intro + ", groupbuy_name="
			+ groupbuy_name + ", groupbuy_price=" + groupbuy_price
			+ ", groupbuy_rebate=" + groupbuy_rebate + ", is_vr=" + is_vr
			+ ", max_groupbuy_image=" + max_groupbuy_image
			+ ", recommended=" + recommended + ", remark=" + remark
			+ ", s_class_id=" + s_class_id + ", small_groupbuy_image="
			+ small_groupbuy_image + ", start_time=" + start_time
			+ ", state=" + state + ", store_id=" + store_id
			+ ", store_name=" + store_name + ", upper_limit="
			+ upper_limit + ", views=" + views + ", virtual_quantity="
			+ virtual_quantity + ", vr_area_id=" + vr_area_id
			+ ", vr_city_id=" + vr_city_id + ", vr_class_id="
			+ vr_class_id + ", vr_mall_id=" + vr_mall_id
			+ ", vr_s_class_id=" + vr_s_class_id + "]";
}
/**
 * Each getter and setter below passes its value straight through, with no trimming, defaulting or
 * validation. A setter given null stores null.
 */
public String getBuy_quantity() {
	return buy_quantity;
}
public void setBuy_quantity(String buy_quantity) {
	this.buy_quantity = buy_quantity;
}
public String getBuyer_count() {
	return buyer_count;
}
public void setBuyer_count(String buyer_count) {
	this.buyer_count = buyer_count;
}
public String getClass_id() {
	return class_id;
}
public void setClass_id(String class_id) {
	this.class_id = class_id;
}
public String getEnd_time() {
	return end_time;
}
public void setEnd_time(String end_time) {
	this.end_time = end_time;
}
public String getGoods_commonid() {
	return goods_commonid;
}
public void setGoods_commonid(String goods_commonid) {
	this.goods_commonid = goods_commonid;
}
public String getGoods_id() {
	return goods_id;
}
public void setGoods_id(String goods_id) {
	this.goods_id = goods_id;
}
public String getGoods_name() {
	return goods_name;
}
public void setGoods_name(String goods_name) {
	this.goods_name = goods_name;
}
public String getGoods_price() {
	return goods_price;
}
public void setGoods_price(String goods_price) {
	this.goods_price = goods_price;
}
public String getGroupbuy_id() {
	return groupbuy_id;
}
public void setGroupbuy_id(String groupbuy_id) {
	this.groupbuy_id = groupbuy_id;
}
public String getGroupbuy_image() {
	return groupbuy_image;
}
public void setGroupbuy_image(String groupbuy_image) {
	this.groupbuy_image = groupbuy_image;
}
public String getGroupbuy_image1() {
	return groupbuy_image1;
}
public void setGroupbuy_image1(String groupbuy_image1) {
	this.groupbuy_image1 = groupbuy_image1;
}
public String getGroupbuy_info_url() {
	return groupbuy_info_url;
}
public void setGroupbuy_info_url(String groupbuy_info_url) {
	this.groupbuy_info_url = groupbuy_info_url;
}
public String getGroupbuy_intro() {
	return groupbuy_intro;
}
public void setGroupbuy_intro(String groupbuy_intro) {
	this.groupbuy_intro = groupbuy_intro;
}
public String getGroupbuy_name() {
	return groupbuy_name;
}
public void setGroupbuy_name(String groupbuy_name) {
	this.groupbuy_name = groupbuy_name;
}
public String getGroupbuy_price() {
	return groupbuy_price;
}
public void setGroupbuy_price(String groupbuy_price) {
	this.groupbuy_price = groupbuy_price;
}
public String getGroupbuy_rebate() {
	return groupbuy_rebate;
}
public void setGroupbuy_rebate(String groupbuy_rebate) {
	this.groupbuy_rebate = groupbuy_rebate;
}
public String getIs_vr() {
	return is_vr;
}
public void setIs_vr(String is_vr) {
	this.is_vr = is_vr;
}
public String getMax_groupbuy_image() {
	return max_groupbuy_image;
}
public void setMax_groupbuy_image(String max_groupbuy_image) {
	this.max_groupbuy_image = max_groupbuy_image;
}
public String getRecommended() {
	return recommended;
}
public void setRecommended(String recommended) {
	this.recommended = recommended;
}
public String getRemark() {
	return remark;
}
public void setRemark(String remark) {
	this.remark = remark;
}
public String getS_class_id() {
	return s_class_id;
}
public void setS_class_id(String s_class_id) {
	this.s_class_id = s_class_id;
}
public String getSmall_groupbuy_image() {
	return small_groupbuy_image;
}
public void setSmall_groupbuy_image(String small_groupbuy_image) {
	this.small_groupbuy_image = small_groupbuy_image;
}
public String getStart_time() {
	return start_time;
}
public void setStart_time(String start_time) {
	this.start_time = start_time;
}
/**
 * state is free text, and nothing here limits which values it may take.
 */
public String getState() {
	return state;
}
public void setState(String state) {
	this.state = state;
}
public String getStore_id() {
	return store_id;
}
public void setStore_id(String store_id) {
	this.store_id = store_id;
}
public String getStore_name() {
	return store_name;
}
public void setStore_name(String store_name) {
	this.store_name = store_name;
}
/**
 * upper_limit is stored independently of buy_quantity and virtual_quantity, and this class never
 * checks one against the others.
 */
public String getUpper_limit() {
	return upper_limit;
}
public void setUpper_limit(String upper_limit) {
	this.upper_limit = upper_limit;
}
public String getViews() {
	return views;
}
public void setViews(String views) {
	this.views = views;
}
public String getVirtual_quantity() {
	return virtual_quantity;
}
public void setVirtual_quantity(String virtual_quantity) {
	this.virtual_quantity = virtual_quantity;
}
public String getVr_area_id() {
	return vr_area_id;
}
public void setVr_area_id(String vr_area_id) {
	this.vr_area_id = vr_area_id;
}
public String getVr_city_id() {
	return vr_city_id;
}
public void setVr_city_id(String vr_city_id) {
	this.vr_city_id = vr_city_id;
}
public String getVr_class_id() {
	return vr_class_id;
}
public void setVr_class_id(String vr_class_id) {
	this.vr_class_id = vr_class_id;
}
public String getVr_mall_id() {
	return vr_mall_id;
}
public void setVr_mall_id(String vr_mall_id) {
	this.vr_mall_id = vr_mall_id;
}
public String getVr_s_class_id() {
	return vr_s_class_id;
}
/**
 * Like the rest, this setter replaces the field outright with the value given.
 */
public void setVr_s_class_id(String vr_s_class_id) {
	this.vr_s_class_id = vr_s_class_id;
}
	


	
	
	
	
}
