/*
 * Holds the root layout, check box and name and detail text views of one option row.
 * DoctorOptionAdapter.getView fills it, and OptionClickListener reads it.
 */
package com.raldenex.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选项的ViewHolder
 */
class DoctorOptionViewHolder {
	final DoctorOptionAdapter adapter;
	LinearLayout root;
	CheckBox checkBox;
	TextView nameView;
	TextView detailView;
	
	DoctorOptionViewHolder(DoctorOptionAdapter adapter){
		this.adapter = adapter;
	}
}
