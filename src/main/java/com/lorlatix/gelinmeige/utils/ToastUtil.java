/*
 * Shows a short toast from either a literal text or a string resource id.
 */
package com.lorlatix.gelinmeige.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void toasts(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void toasts(Context context, int stringId) {
		Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
	}
}
