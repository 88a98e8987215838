/*
 * Caches one queue row's views, found once when VideoListAdapter inflates the row and kept as its
 * tag, so recycled rows skip the lookups.
 */
package com.raldenex.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.pifubao.CircleImageView;

class VideoListViewHolder {
	CircleImageView avatar;
	TextView nameText;
	ImageButton moreButton;
	TextView complaintText;
	TextView statusText;
	TextView timeText;
	LinearLayout container;
	final VideoListActivity activity;

	VideoListViewHolder(VideoListActivity videoListActivity) {
		activity = videoListActivity;
	}
}
