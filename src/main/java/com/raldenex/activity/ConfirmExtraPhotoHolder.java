/*
 * Holds the ImageView of one extra-photo cell, so ConfirmExtraPhotoAdapter can rebind it through
 * the view tag.
 */
package com.raldenex.activity;

import android.widget.ImageView;

public class ConfirmExtraPhotoHolder {
	
	final ConfirmExtraPhotoAdapter adapter;
	
	public ConfirmExtraPhotoHolder(ConfirmExtraPhotoAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView image;
}
