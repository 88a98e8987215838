/*
 * Click handler bound to one booked patient row; a click asks the schedule screen to remove that
 * booking, passing its id, day-work id and the entry itself.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.OrderedPtInfo;

class OrderedPatientClickListener implements View.OnClickListener {
    final ScheActivity activity;
    final OrderedPtInfo info;

    OrderedPatientClickListener(ScheActivity scheActivity, OrderedPtInfo info) {
        activity = scheActivity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        activity.removeSchedule(info.getId(), info.getDayWorkId(), info);
    }
}
