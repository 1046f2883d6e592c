// Stand-in for the xUtils library (com.lidroid.xutils), written for this project from how its code calls it.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	/** The response body. */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
