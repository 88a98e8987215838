package com.raldenex.doctor;

import android.view.View;

class OptionCancelListener implements View.OnClickListener {

    final DoctorOptionFragment owner;
    final b.a.a.a_2 dialog;

    OptionCancelListener(DoctorOptionFragment dOF, b.a.a.a_2 dialog1) {
        owner = dOF;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.b();
    }
}
