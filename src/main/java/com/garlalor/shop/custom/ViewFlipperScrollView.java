/*
 * ScrollView that feeds each dispatched touch to an optional GestureDetector before normal
 * dispatch.
 */
package com.garlalor.shop.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that also hands every touch to a GestureDetector, so a fling on the carousel inside
 * it still reaches the carousel's detector.
 */
public class ViewFlipperScrollView extends ScrollView {
	private GestureDetector mGestureDetector;

	public ViewFlipperScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGestureDetector(GestureDetector gestureDetector) {
		mGestureDetector = gestureDetector;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees events first, even ones the ScrollView later intercepts, and its
		// result is ignored, so scrolling goes on as usual.
		if (mGestureDetector != null) {
			mGestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}
}
