/*
 * Cancel button of the voice-delete ConfirmDialog: it only dismisses the dialog, and the
 * long-click listener passed in is not kept.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.widget.ConfirmDialog;

class DeleteCancelListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    DeleteCancelListener(ConsultVoiceLongClickListener listener, ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
