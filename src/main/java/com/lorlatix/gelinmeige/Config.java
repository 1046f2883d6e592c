/*
 * Shared static settings: a mutable refresh flag, the database version and a token getter.
 */
package com.lorlatix.gelinmeige;

public class Config {
	public static  boolean isRefrsh =false;
	public static final int DBVERSION = 1;
	public static String getToken() {
		 return null;
	}
	
}
