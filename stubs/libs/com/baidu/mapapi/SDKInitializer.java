// Stand-in for the map SDK's start-up call: there is no renderer to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
