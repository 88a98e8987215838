/*
 * Dialog button for MainActivity whose only action is closing the dialog it belongs to.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class MainDismissClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
