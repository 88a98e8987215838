/*
 * Holds a news row's title, description and icon views, filled by NewsAdapter.getView.
 */
package com.raldenex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	final NewsAdapter adapter;
	TextView titleView;
	TextView descView;
	ImageView iconView;
	NewsViewHolder(NewsAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
