package com.raldenex.activity;

import android.os.Handler;
import android.os.Message;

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
			if (activity.selectedBitmaps.size() == 0) {
				activity.photoLayout.setVisibility(8);
			} else {
				activity.photoLayout.setVisibility(0);
			}
			if (activity.wkSelectedBitmaps.size() == 0) {
				activity.wkPhotoLayout.setVisibility(8);
			} else {
				activity.wkPhotoLayout.setVisibility(0);
			}
			Logger.logInfo("PublishedActivity", activity.selectedBitmaps.size() + "");
			activity.wkPhotoAdapter.notifyDataSetChanged();
			activity.photoAdapter.notifyDataSetChanged();

			PrefsHelper.putInt(activity, "count", 0);
			PhotoSelection.selectedPhotos.clear();
			break;
		}
		super.handleMessage(msg);
	}
}
