/*
 * Reads string values from the app's default preferences, such as the loginKey that the tests
 * store.
 */
package com.garlalor.shop.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's default SharedPreferences.
 */
public class SpUtils {

	/**
	 * The stored string of key, or "" when there is none.
	 */
	public static String getSpString(Context context, String key) {
		// The "" default makes a missing key read the same as a stored empty string.
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}
}
