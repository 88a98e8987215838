/*
 * Load-more hook for the problem list widget: each onStart call runs DisProblemActivity's
 * loadMore().
 */
package com.raldenex.activity;

import zrc.widget.ZrcListView.OnStartListener;

class ProblemLoadMoreListener implements OnStartListener {

    final DisProblemActivity activity;

    ProblemLoadMoreListener(DisProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadMore();
    }
}
