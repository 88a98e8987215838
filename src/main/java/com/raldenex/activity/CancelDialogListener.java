/*
 * Negative-button handler for the voice delete confirmation built by VoiceLongClickListener; it
 * only dismisses the dialog and leaves the voice in place.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.widget.ConfirmDialog;

class CancelDialogListener implements View.OnClickListener {

    final ConfirmDialog dialog;
    final VoiceLongClickListener owner;

    CancelDialogListener(VoiceLongClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
