/*
 * Does the same check as the bucket callback, but for grid cells: the bitmap goes on the cell's
 * image view only when the path in the first extra parameter equals the view's tag, and mismatches
 * or nulls are logged as errors.
 */
package com.raldenex.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.raldenex.photo.ImageCallback;
import com.raldenex.util.Logger;

class GridImageCallback implements ImageCallback {

  final PhotoGridAdapter parent;

  GridImageCallback(PhotoGridAdapter parent) {
    this.parent = parent;
  }

  @Override public void imageLoaded(ImageView image, Bitmap bmp,
      Object... params) {
    if (image != null && bmp != null) {
      String path = (String) params[0];
      // PhotoGridAdapter.getView retags each reused cell with its item's image path, so a result
      // for an earlier item fails this test.
      if (path != null && path.equals((String) image.getTag()))
        image.setImageBitmap(bmp);
      else
        Logger.logErrorWithTag(parent.TAG, "callback, bmp not match");

    } else
      Logger.logErrorWithTag(parent.TAG, "callback, bmp null");
  }

}
