/*
 * Cancel button of the delete-voice confirmation: it only dismisses the dialog, so the voice entry
 * is kept.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.widget.ConfirmDialog;

class CancelClickListener implements View.OnClickListener{

	 CancelClickListener(VoiceLongClickListener2 p,ConfirmDialog dia) {
		parent=p;
		dialog = dia;
	}
	final VoiceLongClickListener2 parent;
	final ConfirmDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
