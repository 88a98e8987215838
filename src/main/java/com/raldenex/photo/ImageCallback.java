package com.raldenex.photo;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Told on the main thread when BitmapCache has a picture for an ImageView; params[0] is the path
 * it was asked for.
 */
public interface ImageCallback {

	public void imageLoaded(ImageView imageView, Bitmap bitmap, Object... params);
}
