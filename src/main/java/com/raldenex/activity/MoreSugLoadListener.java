/*
 * Load-more for the suggestions list advances pageNo by one and requests that page, so page 1
 * becomes page 2; onRefresh does nothing here.
 */
package com.raldenex.activity;

import com.raldenex.pifubao.listview.OnLoadListener;

class MoreSugLoadListener implements OnLoadListener {

	MoreSugLoadListener(MoreSugActivity a){
		this.activity=a;
	}

	final MoreSugActivity activity;

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		activity.pageNo += 1;
		activity.loadOpinions();
	}

}
