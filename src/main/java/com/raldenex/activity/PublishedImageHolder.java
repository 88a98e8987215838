/*
 * Holds one first-grid cell's ImageView so the adapter can rebind a recycled cell without
 * findViewById.
 */
package com.raldenex.activity;

import android.widget.ImageView;

public class PublishedImageHolder{
	public ImageView image;

	final PublishedImageAdapter adapter;
	
	public PublishedImageHolder(PublishedImageAdapter adapter){
		this.adapter = adapter;
	}
}
