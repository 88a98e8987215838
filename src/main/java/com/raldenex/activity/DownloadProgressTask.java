/*
 * Runnable that ApkDownloadThread posts to the UI thread to show one progress percentage in the
 * activity's bar and text.
 */
package com.raldenex.activity;

class DownloadProgressTask implements Runnable {

    final ApkDownloadThread owner;
    final int progress;

    DownloadProgressTask(ApkDownloadThread owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.activity.progressBar.setProgress(progress);
        owner.activity.progressText.setText("已完成" + progress + "%");
    }
}
