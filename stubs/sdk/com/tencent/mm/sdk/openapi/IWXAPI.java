/*
 * Stand-in for the WeChat SDK's IWXAPI, written for this project (the WeChat SDK is not served on
 * Maven Central). Only registerApp is used.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	/**
	 * The only method declared here; the SDK's IWXAPI also has sendReq, handleIntent,
	 * isWXAppInstalled and more.
	 */
	boolean registerApp(String appId);
}
