/*
 * Handles message 1 from EditWkLoadBitmapsTask. It hides the grid when no bitmaps are held and
 * shows it otherwise, then refreshes the adapter. It also resets "count" to 0 and clears the
 * selected photo paths, so the next load starts fresh.
 */
package com.raldenex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.PrefsHelper;

class EditWkPhotoHandler extends Handler {

	final EditWkActivity activity;
	EditWkPhotoHandler(EditWkActivity editWkActivity) {
		this.activity = editWkActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if(activity.bitmaps.size()==0){
				activity.gridView.setVisibility(View.GONE);
			} else {
			    activity.gridView.setVisibility(View.VISIBLE);
			}
			activity.adapter.notifyDataSetChanged();
			PrefsHelper.putInt(activity, "count", 0);
			PhotoSelection.selectedPhotos.clear();
			break;
		}
		super.handleMessage(msg);
	}
}
