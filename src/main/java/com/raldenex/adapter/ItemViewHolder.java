/*
 * Keeps the icon, title and subtitle views of one drug list row, along with the adapter that
 * created it.
 */
package com.raldenex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {

	final DrugAdapter parent;

	ImageView iconView;

	TextView titleView;
	TextView subtitleView;
 
	ItemViewHolder(DrugAdapter parent) {
		this.parent = parent;
	}
}
