/*
 * Dialog button listener that moves the user from FeedBackActivity to LoginActivity through
 * ActivityNavigator.startActivityAndFinish and then dismisses the dialog.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

import com.raldenex.util.ActivityNavigator;

class FeedBackLoginDialogListener implements android.content.DialogInterface.OnClickListener
{
	final FeedBackActivity activity;

	FeedBackLoginDialogListener(FeedBackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityNavigator.startActivityAndFinish(activity, LoginActivity.class);
		dialog.dismiss();
	}
}
