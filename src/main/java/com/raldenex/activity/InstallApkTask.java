/*
 * Runnable posted to the UI thread after the download, handing the saved APK file to the welcome
 * activity's installApk.
 */
package com.raldenex.activity;

import java.io.File;

class InstallApkTask implements Runnable {
    final ApkDownloadThread owner;
    final File apkFile;

    InstallApkTask(ApkDownloadThread owner, File apkFile) {
        this.owner = owner;
        this.apkFile = apkFile;
    }

    @Override
    public void run() {
        owner.activity.installApk(apkFile);
    }
}
