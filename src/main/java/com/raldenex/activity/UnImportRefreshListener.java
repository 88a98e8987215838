/*
 * On a swipe refresh, restarts the unimported advice list from page 1: it re-enables pull-to-load,
 * empties the adapter, then requests the first page.
 */
package com.raldenex.activity;

class UnImportRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    final DoctorAdviceUnImportListActivity activity;

    UnImportRefreshListener(DoctorAdviceUnImportListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        activity.adviceListView.setPullLoadEnable(true);
        // The adapter is cleared before loading because UnImportListCallback only appends; without
        // this, the first page would follow the old rows.
        activity.advicesAdapter.clearAdvices();
        activity.loadAdvices();
    }

}
