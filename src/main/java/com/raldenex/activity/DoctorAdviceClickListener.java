package com.raldenex.activity;

import android.view.View;

class DoctorAdviceClickListener implements View.OnClickListener {


    DoctorAdviceClickListener(DoctorAdviceListener parent) {
        this.parent = parent;
    }

    /**
     * Closes the dialog, then reuses the activity's shared intent to open the list for a result with
     * request code 0.
     */
    public void onClick(View v) {
        parent.activity.dialog.dismiss();

        parent.activity.intent.setClass(parent.activity,
                com.raldenex.activity.DoctorAdviceUnImportListActivity.class);
        parent.activity.startActivityForResult(parent.activity.intent, 0);
    }

    final DoctorAdviceListener parent;
}
