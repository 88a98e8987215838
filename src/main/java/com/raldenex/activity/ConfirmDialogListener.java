/*
 * Dialog button handler for the schedule screen. A click closes the dialog, then opens
 * ConfirmActivity from the screen's context, which must be an Activity for the cast to succeed.
 */
package com.raldenex.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.raldenex.util.ActivityNavigator;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final ScheActivity activity;

	ConfirmDialogListener(ScheActivity scheActivity) {
		activity = scheActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ActivityNavigator.startActivity((Activity) activity.context,
				ConfirmActivity.class);
	}
}
