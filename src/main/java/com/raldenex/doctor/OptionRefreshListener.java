/*
 * Swipe-to-refresh listener for DoctorOptionFragment that resets paging to page 1, re-enables
 * pull-to-load, empties the adapter and requests the first page again.
 */
package com.raldenex.doctor;

import android.support.v4.widget.SwipeRefreshLayout;

class OptionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DoctorOptionFragment owner;

    OptionRefreshListener(DoctorOptionFragment dOF) {
        owner = dOF;
    }

    @Override
    public void onRefresh() {
        // 重置后,再次刷新第一页
        owner.pageNo = 1;
        owner.mListView.setPullLoadEnable(true);
        owner.mAdapter.clear();
        owner.requestOptions();
    }
}
