package com.raldenex.activity;

import android.view.View;

/**
 * Shows the activity's dialog field, which must exist before any click.
 */
class AddDoctorAdviceClickListener implements View.OnClickListener {
    AddDoctorAdviceClickListener(AddDoctorAdviceActivity activity) {
        this.activity = activity;
    }

    final AddDoctorAdviceActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.dialog.show();
    }
}
