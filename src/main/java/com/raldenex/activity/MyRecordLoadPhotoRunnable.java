/*
 * Decodes the first path in the static PhotoSelection.selectedPhotos into the activity's bitmap
 * and passes that bitmap to onUploadDone().
 */
package com.raldenex.activity;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.Logger;

import java.io.IOException;

class MyRecordLoadPhotoRunnable implements Runnable {
    MyRecordLoadPhotoRunnable(MyREcordActivity activity) {
        this.activity = activity;
    }

    final MyREcordActivity activity;

    @Override
    public void run() {
        String pathStr = PhotoSelection.selectedPhotos.get(0);
        Logger.logInfo("", pathStr);
        try {
            this.activity.bitmap = PhotoSelection.decodeBitmap(pathStr);
            this.activity.onUploadDone(this.activity.bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
