package com.raldenex.activity;

import zrc.widget.ac;

/**
 * Called by the list widget to load more; forwards to loadMore().
 */
class ProblemLoadMoreListener implements ac {

    final DisProblemActivity activity;

    ProblemLoadMoreListener(DisProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadMore();
    }
}
