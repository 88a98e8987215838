/*
 * Dialog button handler that dismisses the dialog and calls the welcome activity's enterDelayed,
 * the same step used when the version check fails.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class RetryCancelListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;

    RetryCancelListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.enterDelayed();
    }
}
