/*
 * Holds the name and detail text views of one chosen-option row.
 */
package com.raldenex.adapter;

import android.widget.TextView;

class SelectedOptionViewHolder {
	final SelectedOptionAdapter adapter;
	TextView nameView;
	TextView detailView;
	
	SelectedOptionViewHolder(SelectedOptionAdapter adapter){
		this.adapter = adapter;
	}
}
