// Stand-in for the xUtils library (com.lidroid.xutils), written for this project from how its code calls it.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	/** Tag of every message; "xUtils" while empty. */
	public static String customTagPrefix = "";

	public static void e(String msg) {
		// xUtils adds the caller's class, method and line to the tag.
		Log.e(customTagPrefix == null || customTagPrefix.isEmpty() ? "xUtils" : customTagPrefix, String.valueOf(msg));
	}
}
