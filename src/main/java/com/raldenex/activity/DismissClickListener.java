/*
 * Negative button of the audit-failed login dialog; it only dismisses the dialog, so the user
 * stays on the login screen.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final LoginResponseHandler handler;

    DismissClickListener(LoginResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
