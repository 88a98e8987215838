/*
 * An AsyncTask that prepares and starts a publish. onPreExecute shows the loading dialog;
 * doInBackground turns each bitmap in the activity into a FileInfo named after the current time in
 * milliseconds plus ".jpg", for example n gives "n.jpg"; onPostExecute either publishes straight
 * away when there are no bitmaps or uploads the files first. The raw AsyncTask overrides only
 * forward to the typed helpers, and the loading dialog is left open for the network callbacks to
 * close.
 */
package com.raldenex.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.raldenex.bean.FileInfo;
import com.raldenex.pifubao.BitmapUtil;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/** 发布图片。 */
class PublishUploadTask extends AsyncTask {

    /**
     * The four strings are stored and passed unchanged to commitCase or uploadImages in
     * constructor order: title, content, tags, extra.
     */
    public PublishUploadTask(RepubDissActivity activity, String title,
                             String content, String tags, String extra) {
        fileInfos = new ArrayList<>();
        this.activity = activity;

        this.title = title;
        this.content = content;
        this.tags = tags;
        this.extra = extra;
    }

    protected Void prepareImageFiles(Void params[]) {

        Logger.logErrorWithTag(activity.className, (new StringBuilder())
                .append("sdfsdfsdf").append(activity.bitmaps.toString())
                .toString());

        for (Bitmap bitmap : activity.bitmaps) {
            FileInfo info = new FileInfo();
            info.setOld_name((new StringBuilder()).append(
                    System.currentTimeMillis()).append(".jpg")
                    .toString());
            // BitmapUtil.toFileData turns the bitmap into the file payload; this runs on the
            // background thread.
            info.setFile(BitmapUtil.toFileData(bitmap));
            fileInfos.add(info);
        }

        Logger.logErrorWithTag(activity.className, (new StringBuilder())
                .append("sdfsdfsdf").append(fileInfos.toString())
                .toString());
        return null;
    }

    /**
     * Runs on the UI thread after prepareImageFiles, so fileInfos is complete by the time it is
     * read.
     */
    protected void handleUploadResult(Void result) {
        super.onPostExecute(result);
        Logger.logErrorWithTag(activity.className, (new StringBuilder())
                .append("aaaaa++").append(fileInfos.toString())
                .toString());
        // With no bitmaps fileInfos is empty, so the upload step is skipped and the case is
        // committed directly.
        if (activity.bitmaps.size() == 0) {
            activity.commitCase(title, content, tags, extra);
        } else {
            activity.uploadImages(fileInfos, title, content, tags,
                    extra);
        }

    }

    protected void onPreExecute() {
        LoadingDialog.showLoading(activity);
        super.onPreExecute();
    }

    protected void onPostExecute(Object result) {
        handleUploadResult((Void) result);
    }

    /**
     * The params are ignored; all input comes from the activity's bitmaps.
     */
    protected Object doInBackground(Object params[]) {
        return prepareImageFiles(null);
    }

    String title;
    String content;
    String tags;
    String extra;
    List<FileInfo> fileInfos;

    final RepubDissActivity activity;
}
