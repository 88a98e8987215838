/*
 * Dialog button handler that dismisses the dialog and starts downloading the APK at the file URL
 * of the VersionInfo captured at construction, through WelcomeActivity.downloadApk.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

import com.raldenex.bean.VersionInfo;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;
    final VersionInfo info;

    UpdateConfirmListener(WelcomeActivity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.downloadApk(info.getFileUrl());
    }
}
