/*
 * Caches the child views of one review row for RemarkListAdapter; it is filled once for each
 * inflated view and then read back from the view's tag.
 */
package com.raldenex.activity;

import android.widget.TextView;

import com.raldenex.pifubao.CircleImageView;

class RemarkViewHolder {
	CircleImageView avatar;
	TextView nameText;
	TextView sexAgeText;
	TextView technicalText;
	TextView contentText;
	TextView serviceText;
	MyRemarkAcitivity activity;
	
	RemarkViewHolder(MyRemarkAcitivity activity) {
		this.activity = activity;
	}
}
