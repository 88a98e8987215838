/*
 * Holds the ImageView of one recycled grid cell for EditWkPhotoAdapter, which stores the holder in
 * the cell's tag.
 */
package com.raldenex.activity;

import android.widget.ImageView;

public class PhotoViewHolder {
	final EditWkPhotoAdapter adapter;
	public PhotoViewHolder(EditWkPhotoAdapter adapter) {
		
		this.adapter = adapter;
	}
	public ImageView imageView;
}
