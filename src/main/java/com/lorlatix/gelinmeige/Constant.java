/*
 * Static values for request timeout and retry count, the project name, the preferences file name
 * and the database file name.
 */
package com.lorlatix.gelinmeige;

public class Constant { 
	/** 超时时间毫秒 */
	public static final int OUTTIME_REQUEST = 5000;  
	/** 请求次数 */
	public static final int REQUEST_COUNT = 3;
	/** 工程的名称 */
	public static final String PROJECT_NAME = "lorlatix_xxx_project";

	public static final String SHAREDPREFERENCES_FILENAME = "lorlatix_gelin_mei";
	
	public static final String DBNAME = "oxbixframwork.db";
}
