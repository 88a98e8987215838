/*
 * Positive-button handler for the voice delete confirmation. It closes the dialog, then asks the
 * owning listener's DoctorAdviceModifyActivity to delete the voice that was long-pressed.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.widget.ConfirmDialog;

class ConfirmDeleteListener implements View.OnClickListener {

    final ConfirmDialog dialog;
    final DoctorVoice voice;
    final VoiceLongClickListener owner;

    ConfirmDeleteListener(VoiceLongClickListener owner,
                          ConfirmDialog dialog, DoctorVoice voice) {
        this.owner = owner;
        this.dialog = dialog;
        this.voice = voice;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.activity.deleteVoice(voice);
    }
}
