/*
 * Bridges the list widget's start callback to the academic screen: each onStart call runs the
 * activity's refresh().
 */
package com.raldenex.activity;

import zrc.widget.ZrcListView.OnStartListener;

class AcademicRefreshListener implements OnStartListener {

    final AcademicActivity activity;

    AcademicRefreshListener(AcademicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.refresh();
    }
}
