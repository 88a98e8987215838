/*
 * Runnable that decodes each path in PhotoSelection.selectedPhotos, adds the bitmap to
 * PhotoSelection.selectedBitmaps, and saves it under the path's base name. When the "count"
 * preference is 2, as EditWkPhotoItemClickListener sets it, it also refills the activity's bitmaps
 * and paths. It ends by sending message 1 to the activity's handler, which refreshes the grid.
 */
package com.raldenex.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.FileUtils;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

import java.io.IOException;

class EditWkLoadBitmapsTask implements Runnable {

	final EditWkActivity activity;
	EditWkLoadBitmapsTask(EditWkActivity editWkActivity) {
		this.activity = editWkActivity;
	}

	public void run() {
		for (int i = 0; i < PhotoSelection.selectedPhotos.size(); i++) {
			Logger.logInfo(activity.className, "Bimp drr++" + PhotoSelection.selectedPhotos.get(i));
	        String path = PhotoSelection.selectedPhotos.get(i);
	        Logger.logInfo("", path);
	        Bitmap bm;
			try {
				bm = PhotoSelection.loadBitmap(path);
				if(PrefsHelper.getInt2(activity, "count")==2){
					if(!activity.bitmaps.contains(bm)) {
					    activity.bitmaps.add(bm);
					}			
					activity.paths.add(path);
					// Example: with 3 bitmaps held, "wk_rests" becomes 4 - 3 = 1.
					PrefsHelper.putInt(activity, "wk_rests", 4 - activity.bitmaps.size());
				}	
				PhotoSelection.selectedBitmaps.add(bm);
				String savePath = FileUtils.baseName(path);
				FileUtils.saveBitmap(bm, "" + savePath);				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
