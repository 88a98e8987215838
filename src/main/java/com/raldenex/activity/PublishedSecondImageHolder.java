/*
 * Holds one second-grid cell's ImageView so the adapter can rebind a recycled cell without
 * findViewById.
 */
package com.raldenex.activity;

import android.widget.ImageView;

public class PublishedSecondImageHolder{
	public ImageView image;
	
	final PublishedSecondImageAdapter adapter;
	
	public PublishedSecondImageHolder(PublishedSecondImageAdapter adapter){
		this.adapter = adapter;
	}
}
