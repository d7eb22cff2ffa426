/*
 * Turns a JSON string into an object of the given class with a new Gson.
 */
package com.garlalor.shop.util;

import com.google.gson.Gson;

public class GsonUtil {

	public static <T> T jsonToBean(String json, Class<T> cls) {
		return new Gson().fromJson(json, cls);
	}
}
