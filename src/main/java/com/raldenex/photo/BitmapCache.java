/*
 * Loads small bitmaps for an album grid. displayImage first looks in an in-memory LRU cache. On a
 * miss it decodes on AsyncTask's shared thread pool, preferring the thumbnail file and falling
 * back to decodeSmall on the full picture. A decoded bitmap is cached under its key, and the
 * callback is then posted to the main thread through mainHandler. On a cache hit the callback runs
 * at once, on the caller's own thread.
 */
package com.raldenex.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;

/**
 * 相册缩略图缓存: decodes a picture's thumbnail (or, without one, the picture itself scaled down)
 * off the main thread, keeps it in memory, and hands it to the callback on the main thread.
 */
public class BitmapCache {

	/** Longest side of a decoded picture that has no thumbnail, in px. */
	private static final int thumbSide = 256;

	/**
	 * Bounded to 8 MiB of pixel memory because sizeOf counts each entry's byte count. For example,
	 * a 256x256 ARGB_8888 bitmap weighs 262144 bytes, so about 32 fit before the least recently
	 * used one is evicted.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public void displayImage(final ImageView imageView, final String thumbnailPath, final String imagePath,
			final ImageCallback callback) {
		if (TextUtils.isEmpty(thumbnailPath) && TextUtils.isEmpty(imagePath)) {
			return;
		}
		// The image path is the key whenever there is one, so the same picture hits the cache
		// whether it was decoded from its thumbnail or from the file.
		final String key = TextUtils.isEmpty(imagePath) ? thumbnailPath : imagePath;
		Bitmap cached = cache.get(key);
		if (cached != null) {
			callback.imageLoaded(imageView, cached, imagePath);
			return;
		}
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				if (!TextUtils.isEmpty(thumbnailPath) && new File(thumbnailPath).exists()) {
					bitmap = BitmapFactory.decodeFile(thumbnailPath);
				}
				if (bitmap == null && !TextUtils.isEmpty(imagePath)) {
					bitmap = decodeSmall(imagePath);
				}
				// A failed decode is not cached, so a later call tries again; the callback still
				// runs, with a null bitmap.
				if (bitmap != null) {
					cache.put(key, bitmap);
				}
				final Bitmap result = bitmap;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.imageLoaded(imageView, result, imagePath);
					}
				});
			}
		});
	}

	private static Bitmap decodeSmall(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample size until both sides fit in 256 px. For a 4000x3000 photo the width
		// goes 2000, 1000, 500, 250, so the sample is 16 and the bitmap is about 250x187.
		while (options.outWidth / sample > thumbSide || options.outHeight / sample > thumbSide) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
