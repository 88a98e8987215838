/*
 * Confirm button of the voice-delete dialog: it dismisses the dialog, then calls deleteVoice on
 * the consult activity, reached through the long-click listener. It passes the DoctorVoice
 * captured when the dialog was opened.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.widget.ConfirmDialog;

class DeleteConfirmListener implements View.OnClickListener {

    final ConsultVoiceLongClickListener listener;
    final DoctorVoice voice;
    final ConfirmDialog dialog;

    DeleteConfirmListener(ConsultVoiceLongClickListener listener, ConfirmDialog dialog, DoctorVoice voice) {
        this.listener = listener;
        this.dialog = dialog;
        this.voice = voice;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.activity.deleteVoice(voice);
    }
}
