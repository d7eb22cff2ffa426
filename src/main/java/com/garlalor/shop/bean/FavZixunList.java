package com.garlalor.shop.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavZixunList {
	    private String title;
		private String image;
		private String brief;
		private String fav_id;
		public FavZixunList() {
			super();
		}
		
	
		public FavZixunList(String titles, String images, String briefs, String fav_ids) {
			super();
			this.title = titles;
			this.image = images;
			this.brief = briefs;
			this.fav_id = fav_ids;
		}


	public static class Attr{
		public static final String TITLE = "title";
		public static final String IMAGE_URL = "image";
		public static final String BRIEF = "brief";
		/**
		 * The JSON key is "id", not "fav_id".
		 */
		public static final String FAV_ID = "id";
	}
	
	/**
	 * Turns a JSON array of objects into entries and never returns null; text that cannot be
	 * parsed as an array gives an empty list.
	 */
	public static ArrayList<FavZixunList> newInstanceList(final String jsonDatas)
	{
		ArrayList<FavZixunList> AdvertDatas = new ArrayList<FavZixunList>();
		JSONArray arr;
		try {
			arr = new JSONArray(jsonDatas);
		int size = arr == null ? 0 : arr.length();
		for (int i = 0; i < size; i++)
		{
			// An element that is not an object throws and ends the loop; entries added before it
			// are still returned.
			JSONObject obj = arr.getJSONObject(i);
			// optString gives an empty string for a missing key, so a missing key never leaves a
			// field null here.
			String goods_name = obj.optString(Attr.TITLE);
			String goods_image_url = obj.optString(Attr.IMAGE_URL);
			String goods_price = obj.optString(Attr.BRIEF);
			String fav_id = obj.optString(Attr.FAV_ID);
			AdvertDatas.add(new FavZixunList(goods_name,
					goods_image_url, goods_price, fav_id));
		}
		return AdvertDatas;
	} catch (JSONException e) {
		e.printStackTrace();
	}
	
	return AdvertDatas;
}
	
	


	public String getTitle() {
		return title;
	}



	public void setTitle(String title) {
		this.title = title;
	}



	public String getImage() {
		return image;
	}



	public void setImage(String image) {
		this.image = image;
	}



	public String getBrief() {
		return brief;
	}



	public void getBrief(String brief) {
		this.brief = brief;
	}



	public String getFav_id() {
		return fav_id;
	}



	public void setFav_id(String fav_id) {
		this.fav_id = fav_id;
	}



	@Override
	public String toString() {
		return "FavoritesList [title=" + title + ", image=" + image + ", brief=" + brief
				+ ", fav_id=" + fav_id + "]";
	}



	
	
}
