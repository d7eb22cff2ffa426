/*
 * Stand-in for xUtils 2's BitmapUtils, written for this project (xUtils is not served on Maven
 * Central). display() hands the url on to Universal Image Loader, which the app's Application
 * initialises.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class BitmapUtils {

	/**
	 * The context is ignored here, whereas xUtils' BitmapUtils uses it to set up its caches.
	 */
	public BitmapUtils(Context context) {
	}

	public void display(ImageView container, String uri) {
		ImageLoader.getInstance().displayImage(uri, container);
	}
}
