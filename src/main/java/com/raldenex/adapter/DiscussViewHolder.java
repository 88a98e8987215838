/*
 * Holds the four views of one discussion row so DiscussAdapter finds them only once.
 */
package com.raldenex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DiscussViewHolder {

	final DiscussAdapter adapter;

	ImageView cover;
	TextView title;
	TextView time;
	TextView caseHistory;

	DiscussViewHolder(DiscussAdapter adapter) {
		this.adapter=adapter;
	}
}
