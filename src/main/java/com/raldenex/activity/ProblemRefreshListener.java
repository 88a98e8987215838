package com.raldenex.activity;

import zrc.widget.ZrcListView.OnStartListener;

/**
 * Called by the list widget on pull-to-refresh; forwards to refreshData().
 */
class ProblemRefreshListener implements OnStartListener {

    final DisProblemActivity activity;

    ProblemRefreshListener(DisProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.refreshData();
    }
}
