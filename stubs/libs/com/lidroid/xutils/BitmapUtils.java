// Stand-in for the xUtils library (com.lidroid.xutils), written for this project from how its code calls it.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/** Loads pictures off the main thread; the memory cache is shared by all instances. There is no disk cache. */
public class BitmapUtils {

	/**
	 * This cache counts entries, not bytes: LruCache's default size is one per entry, so it holds
	 * 64 pictures at most, whereas xUtils sizes its cache in bytes.
	 */
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(64);

	private boolean memoryCacheEnabled = true;

	public BitmapUtils(Context context) {
	}

	/** Kept for the callers; this stand-in has no disk cache. */
	public void configDiskCacheEnabled(boolean enabled) {
	}

	public void configMemoryCacheEnabled(boolean enabled) {
		memoryCacheEnabled = enabled;
	}

	/**
	 * Shows the loading drawable, then calls onLoadCompleted or onLoadFailed on the main thread.
	 * uri is the picture's URL.
	 */
	public <T extends View> void display(final T container, final String uri, final BitmapDisplayConfig config,
			final BitmapLoadCallBack<T> callBack) {
		Drawable loading = config.getLoadingDrawable();
		if (container instanceof ImageView)
			((ImageView) container).setImageDrawable(loading);
		else
			container.setBackground(loading);
		Bitmap cached = memoryCacheEnabled ? CACHE.get(uri) : null;
		if (cached != null) {
			callBack.onLoadCompleted(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE);
			return;
		}
		final Handler main = new Handler(Looper.getMainLooper());
		final boolean keep = memoryCacheEnabled;
		HttpUtils.POOL.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(uri, config.getBitmapConfig());
				if (bitmap != null && keep)
					CACHE.put(uri, bitmap);
				main.post(new Runnable() {
					public void run() {
						if (bitmap != null)
							callBack.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
						else
							callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
					}
				});
			}
		});
	}

	private static Bitmap load(String uri, Bitmap.Config bitmapConfig) {
		try {
			// Only URLs with a scheme open here. A bare file path or an assets path fails and
			// gives null, whereas xUtils reads files and assets too.
			URLConnection conn = new URL(uri).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = bitmapConfig;
			try (InputStream in = conn.getInputStream()) {
				return BitmapFactory.decodeStream(in, null, options);
			}
		} catch (Exception e) {
			return null;
		}
	}
}
