/*
 * Dialog button for MainActivity that only dismisses the dialog and does nothing else.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class MainCancelClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
