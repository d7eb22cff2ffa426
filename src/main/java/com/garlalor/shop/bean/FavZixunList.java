/*
 * Describes one favorite entry by title, image, brief and id, and builds a list of them from a
 * JSON array string. newInstanceList reads each element by the keys in Attr using optString, so a
 * missing key yields an empty string instead of failing. Entries keep the order of the array.
 */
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
		
	
		public FavZixunList(String title, String image, String brief, String fav_id) {
			super();
			this.title = title;
			this.image = image;
			this.brief = brief;
			this.fav_id = fav_id;
		}


	public static class Attr{
		public static final String TITLE = "title";
		public static final String IMAGE_URL = "image";
		public static final String BRIEF = "brief";
		/**
		 * The id is read from the JSON key "id", not "fav_id", so the JSON key and the field name
		 * differ.
		 */
		public static final String FAV_ID = "id";
	}
	
	/**
	 * Never returns null: text that is not a JSON array gives an empty list, and an element that
	 * fails midway keeps the entries added before it. For example, a bad third element out of five
	 * returns two entries.
	 */
	public static ArrayList<FavZixunList> newInstanceList(final String jsonDatas)
	{
		ArrayList<FavZixunList> favList = new ArrayList<FavZixunList>();
		JSONArray arr;
		try {
			arr = new JSONArray(jsonDatas);
		int size = arr == null ? 0 : arr.length();
		for (int i = 0; i < size; i++)
		{
			JSONObject obj = arr.getJSONObject(i);
			String title = obj.optString(Attr.TITLE);
			String image = obj.optString(Attr.IMAGE_URL);
			String brief = obj.optString(Attr.BRIEF);
			String fav_id = obj.optString(Attr.FAV_ID);
			favList.add(new FavZixunList(title,
					image, brief, fav_id));
		}
		return favList;
	} catch (JSONException e) {
		e.printStackTrace();
	}
	
	return favList;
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



	public void setBrief(String brief) {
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
