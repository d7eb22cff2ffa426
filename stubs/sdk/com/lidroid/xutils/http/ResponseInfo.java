/*
 * Stand-in for xUtils 2's ResponseInfo, written for this project (xUtils is not served on Maven
 * Central). result holds the response body.
 */
package com.lidroid.xutils.http;

/**
 * Holds no status code or headers, unlike xUtils' ResponseInfo.
 */
public class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
