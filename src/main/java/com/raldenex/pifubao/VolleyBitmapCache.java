/*
 * Volley image cache backed by an in-memory LRU of bitmaps keyed by URL.
 */
package com.raldenex.pifubao;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.raldenex.util.Logger;

public class VolleyBitmapCache implements ImageLoader.ImageCache{
	
	private LruCache<String, Bitmap> cache;
	
	public VolleyBitmapCache(){
		// maxMemory is in bytes, so this is the heap limit in KB; e.g. a 64 MB heap gives 65536 KB
		// and a cache of 8192 KB.
		int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
		Logger.logErrorWithTag("-----------------------------", maxSize+"");
		 cache = new BitmapLruCache(this,maxSize / 8);
	}
	

	@Override
	public Bitmap getBitmap(String url) {
	     return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {cache.put(url, bitmap);}

}
