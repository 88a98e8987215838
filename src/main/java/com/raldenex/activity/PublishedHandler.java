/*
 * Processes message 1, which PublishedLoadRunnable posts after loading. It refreshes both photo
 * grids, resets the stored count to 0 and clears PhotoSelection.selectedPhotos so those paths are
 * not loaded again.
 */
package com.raldenex.activity;

import android.os.Handler;
import android.os.Message;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

class PublishedHandler extends Handler{

	final PublishedActivity activity;
	
	PublishedHandler(PublishedActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Any other message code only reaches the base handler.
		case 1:
			Logger.logDebug("PublishedActivity",activity.firstBitmaps.size()+"");
			activity.firstAdapter.notifyDataSetChanged();
			activity.secondAdapter.notifyDataSetChanged();	
			PrefsHelper.putInt(activity, "count",0);
			PhotoSelection.selectedPhotos.clear();	
			break;
		}
		super.handleMessage(msg);
	};
}
