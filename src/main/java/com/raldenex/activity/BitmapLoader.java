/*
 * Decodes each path in PhotoSelection.selectedPhotos, caches the bitmap in
 * PhotoSelection.selectedBitmaps and saves a copy through FileUtils. It then posts a message with
 * what 1 to the activity's handler, the code that ImageHandler reacts to by refreshing the grid.
 * Only when the "count" preference equals 1 are the bitmaps and paths also added to
 * EditSnActivity's own lists, with the remaining slot count stored as 4 minus the bitmap count.
 */
package com.raldenex.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.FileUtils;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

import java.io.IOException;

class BitmapLoader implements Runnable {

	final EditSnActivity activity;

	BitmapLoader(EditSnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < PhotoSelection.selectedPhotos.size(); i++) {
            Logger.logInfo(activity.className, "Bimp drr++"
                    + PhotoSelection.selectedPhotos.get(i));

            String path = PhotoSelection.selectedPhotos.get(i);
            Logger.logInfo("", path);

            Bitmap bm;
            try {
                bm = PhotoSelection.loadBitmap(path);
                // Example: with 3 bitmaps already held and a new distinct one, the list grows to 4
                // and sn_rests becomes 0.
                if (PrefsHelper.getInt2(activity,
                        "count") == 1) {
                    if (!activity.bitmaps.contains(bm)) {
                        activity.bitmaps.add(bm);
                    }
                    // The path is appended even when the bitmap was already in the list.
                    activity.paths.add(path);
                    PrefsHelper.putInt(activity, "sn_rests",
                            4 - activity.bitmaps.size());
                }
                PhotoSelection.selectedBitmaps.add(bm);
                FileUtils.saveBitmap(bm, "" + FileUtils.baseName(path));

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        // The message is sent after the loop, so the handler sees every bitmap decoded in this
        // run.
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
	}

}
