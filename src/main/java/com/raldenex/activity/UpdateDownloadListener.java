/*
 * Dialog button handler that dismisses the dialog and passes the file URL of the VersionInfo
 * captured at construction to WelcomeActivity.downloadApk, the same as UpdateConfirmListener.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

import com.raldenex.bean.VersionInfo;

class UpdateDownloadListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;
    final VersionInfo info;

    UpdateDownloadListener(WelcomeActivity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.downloadApk(info.getFileUrl());
    }
}
