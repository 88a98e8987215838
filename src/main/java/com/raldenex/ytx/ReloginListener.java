/*
 * Re-login button of the kicked-out dialog: it dismisses the dialog and opens LoginActivity. The
 * manager's context is cast to Activity, and showKickedOutDialog sets it to the current activity.
 */
package com.raldenex.ytx;

import android.app.Activity;
import android.content.DialogInterface;

import com.raldenex.activity.LoginActivity;
import com.raldenex.util.ActivityNavigator;

class ReloginListener implements DialogInterface.OnClickListener {
    private final YtxConnectionManager manager;

    ReloginListener(YtxConnectionManager ytxConnectionManager) {
        manager = ytxConnectionManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityNavigator.startActivity((Activity) manager.context, LoginActivity.class);

    }
}
