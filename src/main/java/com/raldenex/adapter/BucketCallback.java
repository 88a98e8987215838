/*
 * Callback for bucket cover loads: when both the view and the bitmap arrive, it shows the bitmap
 * only if the view is still tagged with the path, and otherwise logs under the adapter's tag.
 */
package com.raldenex.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.raldenex.photo.ImageCallback;
import com.raldenex.util.Logger;

class BucketCallback implements ImageCallback {

	final PhotoBucketAdapter parent;

	BucketCallback(PhotoBucketAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void imageLoaded(ImageView image, Bitmap bmp, Object... params) {
		if (image != null && bmp != null) {
			// only show the bitmap if the view still expects this path
			String path = (String) params[0];
			// PhotoBucketAdapter retags a reused row on each getView, so a mismatch means the row
			// now shows another bucket and this bitmap is dropped.
			if (path != null && path.equals((String) image.getTag()))
				image.setImageBitmap(bmp);
			else
				Logger.logInfo(parent.TAG, "callback, bmp not match");

		} else
			Logger.logInfo(parent.TAG, "callback, bmp null");
	}

}
