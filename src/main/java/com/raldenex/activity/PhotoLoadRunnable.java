/*
 * Loads each path in PhotoSelection.selectedPhotos into a bitmap, records it in the shared photo
 * lists and saves a copy to a file named after the image. Then it sends a message with what 1 to
 * the activity's handler, which is the case PublishHandler handles, and UI changes happen there.
 */
package com.raldenex.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.FileUtils;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

import java.io.IOException;

class PhotoLoadRunnable implements Runnable {

    PhotoLoadRunnable(RepubDissActivity activity) {
        this.activity = activity;
    }

    public void run() {

        for (int i = 0; i < com.raldenex.photo.PhotoSelection.selectedPhotos
                .size(); i++) {
            Logger.logInfo(activity.className, (new StringBuilder())
                    .append("Bimp drr++").append((String) com.raldenex.photo.PhotoSelection.selectedPhotos
                            .get(i)).toString());
            String path = (String) com.raldenex.photo.PhotoSelection.selectedPhotos
                    .get(i);

            Logger.logInfo("", path);
            try {
                Bitmap bm = com.raldenex.photo.PhotoSelection
                        .loadBitmap(path);

                // Only when the "count" preference is 1, which PublishedPhotoClickListener sets
                // before opening the preview, are bitmaps and paths added to the activity's lists.
                if (1 == PrefsHelper
                        .getInt2(activity, "count")) {
                    if (!activity.bitmaps.contains(bm)) {
                        activity.bitmaps.add(bm);
                    }
                    activity.localPaths.add(path);
                    // Stores the number of photos still allowed, out of 20, e.g. 3 bitmaps leave
                    // 17.
                    PrefsHelper.putInt(activity,
                            "sn_rests", 20 - activity.bitmaps
                                    .size());
                }

                // PhotoSelection.bitmaps gets every loaded bitmap, whatever the "count" setting.
                com.raldenex.photo.PhotoSelection.bitmaps
                        .add(bm);
                // Takes the file name without folder or extension, e.g. "/dcim/IMG_1.jpg" gives
                // "IMG_1"; a path with no "." after the last "/" keeps the whole file name.
                String newStr = FileUtils.baseName(path);
                FileUtils.saveBitmap(bm, (new StringBuilder())
                        .append("").append(newStr).toString());


            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // The message is sent once, after all paths are done, so the grid is refreshed a single
        // time.
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }

    final RepubDissActivity activity;
}
