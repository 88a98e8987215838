/*
 * Hooks the ZrcListView start event to AcademicActivity, so each load-more gesture calls the
 * activity's loadMore.
 */
package com.raldenex.activity;

class AcademicRefreshListener2 implements zrc.widget.ZrcListView.OnStartListener {

    final AcademicActivity activity;

    AcademicRefreshListener2(AcademicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadMore();
    }

}
