/*
 * Holds a thumbnail image, an icon image and a title text view, together with the PhotoGridAdapter
 * passed to its constructor.
 */
package com.raldenex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhotoViewHolder {
	final PhotoGridAdapter adapter;

	PhotoViewHolder(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView thumbView;

	ImageView iconView;
	
	TextView titleView;
}
