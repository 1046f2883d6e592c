// Stand-in for the xUtils library (com.lidroid.xutils), written for this project from how its code calls it.
package com.lidroid.xutils.exception;

/**
 * Holds no status code, unlike xUtils, whose getExceptionCode gives the HTTP status of a failed
 * response.
 */
public class HttpException extends Exception {

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
