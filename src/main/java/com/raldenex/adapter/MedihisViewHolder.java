/*
 * Finds the name and use-times text views of one medication row once, in the constructor, so
 * MedihisAdapter can reuse them through the row's tag.
 */
package com.raldenex.adapter;

import android.view.View;
import android.widget.TextView;

import com.raldenex.pifubao.R;

class MedihisViewHolder {
	TextView nameView;
	TextView timesView;
	final MedihisAdapter adapter;

	public MedihisViewHolder(MedihisAdapter adapter, View convertView) {
		this.adapter = adapter;
		nameView = (TextView) convertView.findViewById(R.id.tv_item_volume);
		timesView = (TextView) convertView.findViewById(R.id.tv_item_volume_times);
	}
}
