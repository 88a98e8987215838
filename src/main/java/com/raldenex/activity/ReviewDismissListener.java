/*
 * "Not now" button of the under-review dialog; it only closes the dialog, so the user is not
 * logged in.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class ReviewDismissListener implements DialogInterface.OnClickListener {
    final LoginResponseHandler handler;

    ReviewDismissListener(LoginResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
