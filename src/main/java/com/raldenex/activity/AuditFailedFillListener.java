/*
 * Positive button of the login dialog shown when the qualification audit failed: it closes the
 * dialog and opens ConfirmActivity from the login activity held by the handler.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

import com.raldenex.util.ActivityNavigator;

class AuditFailedFillListener implements DialogInterface.OnClickListener {
    final LoginResponseHandler handler;

    AuditFailedFillListener(LoginResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityNavigator.startActivity(this.handler.activity, ConfirmActivity.class);
    }
}
