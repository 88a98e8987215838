/*
 * Start listener for the ZrcListView that calls CashDetailActivity.loadMore each time the list
 * signals a start.
 */
package com.raldenex.activity;

import zrc.widget.ZrcListView.OnStartListener;

class RefreshListener implements OnStartListener {

    final CashDetailActivity activity;

    RefreshListener(CashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadMore();
    }
}
