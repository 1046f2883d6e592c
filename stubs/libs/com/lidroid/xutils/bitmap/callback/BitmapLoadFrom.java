// Stand-in for the xUtils library (com.lidroid.xutils), written for this project from how its code calls it.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
	/**
	 * xUtils also has DISK_CACHE, which this stub lacks.
	 */
	MEMORY_CACHE, URI
}
