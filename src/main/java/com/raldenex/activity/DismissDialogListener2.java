/*
 * Dialog button handler for the schedule screen whose click only dismisses the dialog, changing no
 * screen state.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final ScheActivity activity;

    DismissDialogListener2(ScheActivity scheActivity) {
        activity = scheActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
