/*
 * Dialog button handler that first dismisses the dialog and then finishes the activity reached
 * through the given SubmitResponseListener, so the screen closes right after the prompt.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {

	final SubmitResponseListener submitResponseListener;

	DismissAndFinishListener(SubmitResponseListener submitResponseListener) {
		this.submitResponseListener = submitResponseListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		submitResponseListener.activity.finish();
	}

}
