/*
 * Loads an image from a URI into an ImageView through xUtils BitmapUtils, with disk and memory
 * caching, and shows a default user photo while loading and on failure. The view's tag records the
 * last URI requested, so a repeat call with the same URI returns at once. On success the bitmap
 * fades in over a transparent layer through fadeInDisplay; on failure the drawable the loader
 * supplies is set.
 */
package com.lorlatix.gelinmeige.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lorlatix.gelinmeige.R;

public class DownLoadImageView {

	/**
	 * Shared by every fade, so each transition starts from fully see-through.
	 */
	private static  final  ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);

	public static void showImageView(final Context context,final ImageView imageView, String backUri) {
		// A null URI skips the tag check and leaves the tag as it was, so loading still runs.
		if(backUri != null){
			if(backUri.equals(imageView.getTag())){
				return;
			}else{
				imageView.setTag(backUri);
			}
		}
		BitmapUtils bitmapUtils = new BitmapUtils(context);
		bitmapUtils.configDiskCacheEnabled(true); // 磁盘缓存
		bitmapUtils.configMemoryCacheEnabled(true); // 内存缓存
		BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_user_photo));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_user_photo));
		// RGB_565 also drops the alpha channel, so transparent parts of a loaded image show as
		// opaque.
		displayConfig.setBitmapConfig(Bitmap.Config.RGB_565); // 默认值ARGB_8888(4字节表示一个像素);
		// RGB_565 (2 byte)
		bitmapUtils.display(imageView, backUri, displayConfig,
				new BitmapLoadCallBack<ImageView>() {
					@SuppressLint("NewApi")
					@Override
					public void onLoadCompleted(ImageView container,
							String uri, Bitmap bitmap,
							BitmapDisplayConfig config, BitmapLoadFrom from) {

						fadeInDisplay(container, bitmap);
					}
					@SuppressLint("NewApi")
					@Override
					public void onLoadFailed(ImageView container, String uri,
							Drawable drawable) {
						int version  = Build.VERSION.SDK_INT;
						if (container instanceof ImageView) {
							container.setImageDrawable(drawable);
						} else if(version  <= 4){
							container.setBackgroundDrawable(drawable);
						} else{
							container.setBackground(drawable);
						}
					}

					@Override
					public void onLoading(ImageView container, String uri,
							BitmapDisplayConfig config, long total, long current) {
						super.onLoading(container, uri, config, total, current);
					}
				});
	}	

	private static void fadeInDisplay(ImageView imageView, Bitmap bitmap) {
		final TransitionDrawable transitionDrawable =
				new TransitionDrawable(new Drawable[]{
						TRANSPARENT_DRAWABLE,
						new BitmapDrawable(imageView.getResources(), bitmap)
				});
		imageView.setImageDrawable(transitionDrawable);
		// Crossfades from the transparent first layer to the bitmap over 500 ms.
		transitionDrawable.startTransition(500);
	}
}
