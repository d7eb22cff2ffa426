/*
 * Stand-in for xUtils 2's HttpRequest, written for this project (xUtils is not served on Maven
 * Central). Only the HttpMethod enum is used.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		/**
		 * Only GET and POST here; xUtils 2's HttpMethod also has PUT, DELETE, HEAD and more.
		 */
		GET, POST
	}
}
