/*
 * Dialog button handler for VideoScheduleActivity that only dismisses the dialog, changing nothing
 * in the activity.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {

    final VideoScheduleActivity activity;

    DismissClickListener2(VideoScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
