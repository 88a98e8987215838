/*
 * Keeps the cover, badge, name and count views of one bucket row, filled once when
 * PhotoBucketAdapter inflates the row.
 */
package com.raldenex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhotoBucketViewHolder {

	final PhotoBucketAdapter parent;

	ImageView coverView;
	ImageView badgeView;
	TextView nameView;
	TextView countView;

	PhotoBucketViewHolder(PhotoBucketAdapter parent) {
		this.parent = parent;
	}
}
