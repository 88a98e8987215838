/*
 * Dismisses the dialog whose button was clicked, whatever the which index is; the stored
 * GainCashActivity is not touched.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

/**
 * Dismisses a dialog on button click.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {

    final GainCashActivity activity;

    DismissDialogListener(GainCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
