package com.raldenex.activity;

import android.view.View;

/**
 * The dialog's cancel button: closes the activity's import dialog.
 */
class AddDoctorAdviceClickListener implements View.OnClickListener {
    AddDoctorAdviceClickListener(AddDoctorAdviceActivity activity) {
        this.activity = activity;
    }

    final AddDoctorAdviceActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}
