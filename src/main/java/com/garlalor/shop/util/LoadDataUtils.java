/*
 * Sends an HTTP request through xUtils and hands the string answer to the caller's callback.
 */
package com.garlalor.shop.util;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Sends one request; the callback runs on the main thread.
 */
public class LoadDataUtils {

	public static void loadData(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<String> callBack) {
		// A new HttpUtils is made for each call, so no client object is shared between requests.
		new HttpUtils().send(method, url, params, callBack);
	}
}
