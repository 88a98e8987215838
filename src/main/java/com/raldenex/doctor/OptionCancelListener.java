/*
 * Negative-button handler for the delete confirmation in DoctorOptionFragment; it only dismisses
 * the dialog it was given and leaves the list unchanged.
 */
package com.raldenex.doctor;

import android.view.View;

class OptionCancelListener implements View.OnClickListener {

    final DoctorOptionFragment owner;
    final me.drakeet.materialdialog.MaterialDialog dialog;

    OptionCancelListener(DoctorOptionFragment dOF, me.drakeet.materialdialog.MaterialDialog dialog1) {
        owner = dOF;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
