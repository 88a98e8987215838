/*
 * Pull-down listener for the news list; each refresh start is forwarded to NewsActivity.onRefresh.
 */
package com.raldenex.activity;

class NewsRefreshListener implements zrc.widget.ZrcListView.OnStartListener {
	NewsActivity activity;
	
	NewsRefreshListener(NewsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onStart() {
		activity.onRefresh();
	}
}
