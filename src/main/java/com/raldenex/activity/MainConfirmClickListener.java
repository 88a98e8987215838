/*
 * Confirm button of a MainActivity dialog: it dismisses the dialog and opens ConfirmActivity, the
 * same screen the login flow uses for the qualification form.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

import com.raldenex.util.ActivityNavigator;

class MainConfirmClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityNavigator.startActivity(this.activity, ConfirmActivity.class);
    }
}
