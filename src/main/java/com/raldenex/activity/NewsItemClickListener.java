/*
 * Opens the detail page for a tapped news row. The row's NewsInfo is read from the activity's
 * newsList by position, the same list the adapter draws, and its article URL and title go into the
 * "h5_url" and "title" extras.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import com.raldenex.bean.NewsInfo;

import zrc.widget.ZrcListView;

class NewsItemClickListener implements ZrcListView.OnItemClickListener {
	NewsActivity activity;
	
	NewsItemClickListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final ZrcListView parent, final View v, int position,
			long id) {
		// 条目点击监听
		NewsInfo info = activity.newsList.get(position);
		Intent intent = new Intent(activity, NewsDetailActivity.class);
		intent.putExtra("h5_url", info.getArticleUrl());
		intent.putExtra("title", info.getTitle());
		activity.startActivity(intent);
	}
}
