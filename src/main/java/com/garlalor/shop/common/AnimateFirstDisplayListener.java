/*
 * Fades an ImageView in over 500 ms only the first time each url finishes loading.
 */
package com.garlalor.shop.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Fades an image in the first time its url is shown.
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
	/**
	 * Static and synchronized, so all listeners and loader threads share it; nothing removes
	 * entries, so each url fades once per process.
	 */
	private static final Set<String> displayedImages = Collections.synchronizedSet(new HashSet<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null && displayedImages.add(imageUri)) {
			FadeInBitmapDisplayer.animate((ImageView) view, 500);
		}
	}
}
