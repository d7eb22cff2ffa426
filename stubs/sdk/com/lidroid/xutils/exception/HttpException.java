/*
 * Stand-in for xUtils 2's HttpException, written for this project (xUtils is not served on Maven
 * Central). Passed to onFailure for an I/O error or a non-2xx status.
 */
package com.lidroid.xutils.exception;

/**
 * Carries no exception code, unlike xUtils' HttpException.
 */
public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
