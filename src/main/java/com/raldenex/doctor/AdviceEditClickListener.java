/*
 * Click handler for the edit button in DoctorAdviceFragment's dialog; it only dismisses the
 * owner's dialog and starts no edit action.
 */
package com.raldenex.doctor;

import android.view.View;

class AdviceEditClickListener implements View.OnClickListener {

    final DoctorAdviceFragment owner;

    AdviceEditClickListener(DoctorAdviceFragment daf) {
        owner = daf;
    }

    @Override
    public void onClick(View view)  {

        owner.dialog.dismiss();
    }
}
