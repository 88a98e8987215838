/*
 * Holds the ImageView of one photo cell, so ConfirmPhotoAdapter can rebind it from the view tag
 * without searching the layout again.
 */
package com.raldenex.activity;

import android.widget.ImageView;

public class ConfirmPhotoHolder {
	
	final ConfirmPhotoAdapter adapter;
	
	public ConfirmPhotoHolder(ConfirmPhotoAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView image;
}
