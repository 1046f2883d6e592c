/*
 * Read-only reply wrapper; Gson fills the private fields by reflection, and a missing status stays
 * 0.
 */
package com.lorlatix.gelinmeige.reponse;

/**
 * One reply of the server, read by Gson from {"status":200,"msg":"...","response":...}. T is the
 * type of the "response" part.
 */
public class Response<T> {
	private int status;
	private String msg;
	private T response;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public T getResponse() {
		return response;
	}
}
