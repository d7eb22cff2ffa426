/*
 * Stand-in for ShareSDK's ShareSDK class, written for this project (ShareSDK is not served on
 * Maven Central). Sharing goes through Android's own chooser, so there is nothing to set up.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/**
	 * Does nothing here, whereas ShareSDK's own initSDK sets up the SDK before it is used.
	 */
	public static void initSDK(Context context) {
	}
}
