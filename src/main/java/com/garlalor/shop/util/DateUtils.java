/*
 * Formats times as date strings in the local time zone, using the device locale.
 */
package com.garlalor.shop.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/**
	 * A server time in unix seconds as "yyyy-MM-dd HH:mm:ss".
	 */
	public static String getPreciseTime(String seconds) {
		// Seconds become millis, so "1" gives 1000 ms; surrounding spaces are trimmed, and a
		// non-number makes parseLong throw.
		long millis = Long.parseLong(seconds.trim()) * 1000;
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
	}

	/**
	 * A time in millis as "yyyy-MM-dd".
	 */
	public static String getYMD(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
	}
}
