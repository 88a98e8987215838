package com.raldenex.activity;

import zrc.widget.ac;

/**
 * Called by the list widget on pull-to-refresh; forwards to refreshData().
 */
class ProblemRefreshListener implements ac {

    final DisProblemActivity activity;

    ProblemRefreshListener(DisProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.refreshData();
    }
}
