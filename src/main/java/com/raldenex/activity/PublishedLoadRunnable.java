/*
 * Loads each path in PhotoSelection.selectedPhotos into a bitmap. The stored count (1 or 2)
 * decides whether it goes into the first or second group of PublishedActivity; any other count
 * adds it to neither. Every loaded bitmap is also appended to PhotoSelection.bitmaps and saved
 * under the path's base name. After the loop, message 1 goes to the activity's handler.
 */
package com.raldenex.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.FileUtils;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

import java.io.IOException;

class PublishedLoadRunnable implements Runnable{
	
	final PublishedActivity activity;
	
	PublishedLoadRunnable(PublishedActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < PhotoSelection.selectedPhotos.size(); i++) {		
			Logger.logInfo("@@@@@@@", i+"");
			String photoPath = PhotoSelection.selectedPhotos
					.get(i);
			Logger.logInfo("", photoPath);
			Bitmap bitmap;
			try {
				bitmap = PhotoSelection.loadBitmap(photoPath);				
				if (PrefsHelper.getInt2(activity,
						"count") == 1) {
					// contains compares Bitmap objects, so only the identical instance is skipped.
					// The path is added alongside its bitmap, which keeps both lists
					// index-aligned.
					if (!activity.firstBitmaps.contains(bitmap)) {
						activity.firstBitmaps.add(bitmap);
						activity.firstPaths.add(photoPath);
					}
				} else if (PrefsHelper.getInt2(
						activity, "count") == 2) {
					if (!activity.secondBitmaps.contains(bitmap)) {
						activity.secondBitmaps.add(bitmap);
						activity.secondPaths.add(photoPath);
					}
				}

				PhotoSelection.bitmaps.add(bitmap);	
				FileUtils.saveBitmap(bitmap, FileUtils.baseName(photoPath)+"");							
			} catch (IOException e) {
				// A path that fails to load is only logged. The loop continues and message 1 is
				// still posted.
				e.printStackTrace();
			}
		}
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

}
