/*
 * Takes the camera result Intent's "data" extra as a Bitmap and hands it to the activity's
 * onUploadDone(). Unlike the gallery path, it does not store the image in the activity's bitmap
 * field.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.graphics.Bitmap;

class MyRecordCameraResultRunnable implements Runnable {
    MyRecordCameraResultRunnable(MyREcordActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    final MyREcordActivity activity;
    final Intent intent;

    @Override
    public void run() {
        Bitmap bitmap = (Bitmap) this.intent.getExtras().get("data");
        this.activity.onUploadDone(bitmap);
    }
}
