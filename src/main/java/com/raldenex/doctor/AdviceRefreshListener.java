/*
 * Swipe-to-refresh listener for DoctorAdviceFragment that hands every pull gesture to the owner's
 * refreshData.
 */
package com.raldenex.doctor;

import android.support.v4.widget.SwipeRefreshLayout;

class AdviceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final DoctorAdviceFragment owner;

    AdviceRefreshListener(DoctorAdviceFragment daf) {
        owner = daf;
    }

    @Override
    public void onRefresh() {
        owner.refreshData();
    }
}
