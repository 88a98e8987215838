/*
 * Caches a remote image cell's ImageView for RemoteImageAdapter, together with a link to the
 * adapter.
 */
package com.raldenex.activity;

import android.widget.ImageView;

public class RemoteImageHolder {


	public ImageView imageView;

	public RemoteImageHolder(RemoteImageAdapter listadapter) {
		adapter = listadapter;
	}

	final RemoteImageAdapter adapter;


}
