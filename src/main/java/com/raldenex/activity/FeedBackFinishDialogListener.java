/*
 * Dialog button listener that closes the dialog and then finishes FeedBackActivity, which leaves
 * the feedback screen.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class FeedBackFinishDialogListener implements android.content.DialogInterface.OnClickListener
{
	final FeedBackActivity activity;

	FeedBackFinishDialogListener(FeedBackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
