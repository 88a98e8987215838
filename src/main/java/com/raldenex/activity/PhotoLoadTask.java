/*
 * Background job that loads each path in PhotoSelection.selectedPhotos as a bitmap and files it
 * under the list chosen by the "count" preference. When done it posts message 1 to the activity's
 * handler, so PhotoRefreshHandler can refresh the grids.
 */
package com.raldenex.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.FileUtils;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

import java.io.IOException;

class PhotoLoadTask implements Runnable {
	final ConfirmActivity activity;

	PhotoLoadTask(ConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		for (int i = 0; i < PhotoSelection.selectedPhotos.size(); i++) {
			Logger.logErrorWithTag(activity.className, "Bimp drr++" + PhotoSelection.selectedPhotos.get(i));
			String path = PhotoSelection.selectedPhotos.get(i);
			Logger.logInfo("", path);
			Bitmap bm;
			try {
				bm = PhotoSelection.loadBitmap(path);
				// "count" 1 targets photos and 2 targets workPhotos; any other value still caches
				// and saves the bitmap but adds it to neither list.
				if (PrefsHelper.getInt2(activity, "count") == 1) {
					if (!activity.photos.contains(bm)) {
						activity.photos.add(bm);
					}
					activity.photoPaths.add(path);
					// Slots left out of four: with three photos loaded, sn_rests becomes 1.
					PrefsHelper.putInt(activity, "sn_rests", 4 - activity.photos.size());
				} else if (PrefsHelper.getInt2(activity, "count") == 2) {
					if (!activity.workPhotos.contains(bm)) {
						activity.workPhotos.add(bm);
					}
					activity.workPhotoPaths.add(path);
					PrefsHelper.putInt(activity, "wk_rests", 4 - activity.workPhotos.size());

				}
				PhotoSelection.bitmaps.add(bm);
				String newStr = FileUtils.baseName(path);
				FileUtils.saveBitmap(bm, "" + newStr);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
