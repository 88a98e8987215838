/*
 * Exit button of the kicked-out dialog: it dismisses the dialog, overwrites the stored doctorid
 * with an empty string, then asks the application settings to exit the app.
 */
package com.raldenex.ytx;

import android.content.DialogInterface;

import com.raldenex.application.SkinApplication;
import com.raldenex.util.PrefsHelper;

class ExitLoginListener implements DialogInterface.OnClickListener {
    private final YtxConnectionManager manager;

    ExitLoginListener(YtxConnectionManager ytxConnectionManager) {
        manager = ytxConnectionManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PrefsHelper.putString(manager.context, "doctorid", "");
        SkinApplication.getAppSettings().exitApp();
    }
}
