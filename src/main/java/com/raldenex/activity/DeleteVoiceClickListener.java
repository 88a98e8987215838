/*
 * Confirm button of the delete-voice dialog: it dismisses the dialog, then asks the activity to
 * delete the voice captured when the dialog was opened.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.widget.ConfirmDialog;

class DeleteVoiceClickListener implements View.OnClickListener {

	DeleteVoiceClickListener(VoiceLongClickListener2 p,ConfirmDialog d,DoctorVoice v){
		parent=p;
		dialog=d;
		voice=v;
	}
	final VoiceLongClickListener2 parent;
	final ConfirmDialog dialog;
	final DoctorVoice voice;
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.activity.deleteVoice(voice);
	}
	
}
