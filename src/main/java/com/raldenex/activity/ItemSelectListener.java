/*
 * Dialog list handler that shows frequencyOptions[which] in frequencyView, using the tapped
 * position as the index, then dismisses.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class ItemSelectListener implements DialogInterface.OnClickListener {

    final VideoScheduleActivity activity;

    ItemSelectListener(VideoScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.frequencyView.setText(activity.frequencyOptions[which]);
        dialog.dismiss();
    }
}
