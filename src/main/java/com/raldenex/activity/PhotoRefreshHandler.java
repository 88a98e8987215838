/*
 * Main-thread handler for message 1 from PhotoLoadTask. It hides each photo grid whose list is
 * empty and shows the others, then notifies both adapters.
 */
package com.raldenex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

class PhotoRefreshHandler extends Handler {

	final ConfirmActivity activity;

	PhotoRefreshHandler(ConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.photos.size() == 0) {
				activity.photoGrid.setVisibility(View.GONE);
			} else {
				activity.photoGrid.setVisibility(View.VISIBLE);
			}
			if (activity.workPhotos.size() == 0) {
				activity.workPhotoGrid.setVisibility(View.GONE);
			} else {
				activity.workPhotoGrid.setVisibility(View.VISIBLE);
			}
			Logger.logInfo("PublishedActivity", activity.photos.size() + "");
			activity.extraPhotoAdapter.notifyDataSetChanged();
			activity.photoAdapter.notifyDataSetChanged();

			// Resetting count to 0 and clearing the selection ends the load cycle, so a later
			// PhotoLoadTask run adds to neither list until count is set again.
			PrefsHelper.putInt(activity, "count", 0);
			PhotoSelection.selectedPhotos.clear();
			break;
		}
		super.handleMessage(msg);
	}
}
