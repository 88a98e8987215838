/*
 * Pull-to-refresh for the advice list restarts paging at page 1 and re-enables load-more. It
 * empties the adapter before reloading so the old rows are not kept.
 */
package com.raldenex.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新
 * */
class AdviceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	AdviceRefreshListener(AddDoctorAdviceActivity a){
		this.activity=a;
	}
	
	final AddDoctorAdviceActivity activity;
	
	@Override
	public void onRefresh() {
		activity.pageNo = 1;
		activity.listView.setPullLoadEnable(true);
		activity.adapter.clear();
		activity.loadData();
	}

}
