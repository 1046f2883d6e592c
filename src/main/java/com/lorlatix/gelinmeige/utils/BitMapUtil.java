/*
 * Scales a bitmap to an exact size by drawing it into a new ARGB_8888 bitmap.
 */
package com.lorlatix.gelinmeige.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitMapUtil {

	/**
	 * Always a new bitmap, so the caller may recycle the source. Null for a missing source or an
	 * empty size.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap == null || width <= 0 || height <= 0) {
			return null;
		}
		Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// A null source rectangle draws the whole bitmap stretched to fit, ignoring aspect ratio,
		// so 200x100 into 50x50 squashes it; the filter flag smooths the scaling.
		new Canvas(out).drawBitmap(bitmap, null, new Rect(0, 0, width, height),
				new Paint(Paint.FILTER_BITMAP_FLAG));
		return out;
	}
}
