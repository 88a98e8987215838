/*
 * Holds the title, description and icon views of one row for SubjectAdapter.
 */
package com.raldenex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SubjectViewHolder {
	final SubjectAdapter adapter;
	TextView titleView;
	TextView descView;
	ImageView iconView;
	SubjectViewHolder(SubjectAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
