/*
 * Static factory of image display options; each call builds a new DisplayImageOptions object.
 */
package com.garlalor.shop.common;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SystemHelper {

	/**
	 * Image options for lists: cached in memory and on disk.
	 */
	public static DisplayImageOptions getDisplayImageOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}
}
