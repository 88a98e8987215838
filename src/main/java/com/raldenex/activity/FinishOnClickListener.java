/*
 * Dialog button handler that dismisses the dialog and then finishes the patient detail activity.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

	FinishOnClickListener(ModifyPatientDetailActivity a){
		this.activity=a;
	}

	final ModifyPatientDetailActivity activity;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
