/*
 * Caches the child views of one news row so NewsListAdapter can refill a recycled row without
 * looking them up again.
 */
package com.raldenex.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 新闻列表条目的控件缓存
 * 
 */
class NewsViewHolder {
	ImageView image;
	TextView title;
	TextView description;
	LinearLayout layout; // 新闻最外层背景
	NewsActivity activity;
	
	NewsViewHolder(NewsActivity activity) {
		this.activity = activity;
	}
}
