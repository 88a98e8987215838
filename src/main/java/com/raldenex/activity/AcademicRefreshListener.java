package com.raldenex.activity;

import zrc.widget.ac;

/**
 * Called by the list widget on pull-to-refresh; forwards to refresh().
 */
class AcademicRefreshListener implements ac {

    final AcademicActivity activity;

    AcademicRefreshListener(AcademicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.refresh();
    }
}
