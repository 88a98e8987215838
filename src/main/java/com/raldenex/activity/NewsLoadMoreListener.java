/*
 * Pull-up listener for the news list; each load-more start is forwarded to
 * NewsActivity.onLoadMore.
 */
package com.raldenex.activity;

/**
 * 上拉加载的方法
 *
 */
class NewsLoadMoreListener implements zrc.widget.ZrcListView.OnStartListener {
	NewsActivity activity;
	
	NewsLoadMoreListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.onLoadMore();
	}
}
