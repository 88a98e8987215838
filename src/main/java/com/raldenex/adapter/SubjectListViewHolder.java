/*
 * Holds the icon, title and description views of one subject row for SubjectListAdapter.
 */
package com.raldenex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SubjectListViewHolder{
	final SubjectListAdapter adapter;
	ImageView iconView;
	TextView titleView;
	TextView descView;
	SubjectListViewHolder(SubjectListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
