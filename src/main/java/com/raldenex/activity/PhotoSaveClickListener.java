/*
 * Copies the viewer's bitmaps, local paths and current index into PhotoSelection's static fields,
 * deletes the file for each remote path, then closes PhotoActivity.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.FileUtils;

class PhotoSaveClickListener  implements View.OnClickListener{
	
	final PhotoActivity activity;
	
	PhotoSaveClickListener(PhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PhotoSelection.bitmaps = activity.bitmaps;		
		PhotoSelection.selectedPhotos = activity.localPaths;
		PhotoSelection.currentIndex = activity.currentIndex;
		// Each file is named by its remote path plus ".JPEG".
		for(int i=0;i<activity.remotePaths.size();i++){		
			FileUtils.deleteFile(activity.remotePaths.get(i) + ".JPEG");
		}
		activity.finish();	
	}

	
}
