/*
 * Stand-in for the WeChat SDK's WXAPIFactory, written for this project (the WeChat SDK is not
 * served on Maven Central). The IWXAPI it makes contacts nothing; it keeps the app id registered
 * last, which getRegisteredAppId() returns.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	private static volatile String registeredAppId;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				registeredAppId = appId;
				// Always true here; the SDK returns false when registration fails, as when WeChat
				// is not installed.
				return true;
			}
		};
	}

	/** The app id last passed to registerApp, or null. */
	public static String getRegisteredAppId() {
		return registeredAppId;
	}
}
