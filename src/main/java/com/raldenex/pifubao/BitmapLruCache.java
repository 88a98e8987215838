/*
 * LRU bitmap cache whose entries are weighed in kilobytes, so maxSize is a KB budget.
 */
package com.raldenex.pifubao;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

	final VolleyBitmapCache owner;
	
	BitmapLruCache(VolleyBitmapCache owner,int maxSize) {
		super(maxSize);
		this.owner = owner;
	}
	
	protected int bitmapSize(String key, Bitmap bitmap) {
	    // E.g. a 100x100 ARGB_8888 bitmap: 400 * 100 / 1024 = 39 KB.
	    return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
	}
	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSize(key, value);
	}

}
