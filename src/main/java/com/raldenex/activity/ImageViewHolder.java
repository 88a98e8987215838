/*
 * Holds the ImageView of one recycled grid row so that ImageGridAdapter can rebind it without a
 * lookup.
 */
package com.raldenex.activity;

import android.widget.ImageView;

public class ImageViewHolder {

    public ImageView imageView;
    final ImageGridAdapter adapter;

    public ImageViewHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
}
