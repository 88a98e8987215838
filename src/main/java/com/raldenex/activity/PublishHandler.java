/*
 * Runs on the thread that owns this handler and refreshes the photo grid after PhotoLoadRunnable
 * reports what 1: it shows or hides the grid and refreshes the adapter. Other message codes go
 * only to the base handler.
 */
package com.raldenex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.Logger;

class PublishHandler extends Handler {

	PublishHandler(RepubDissActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The grid hides when no bitmaps exist.
			if (activity.bitmaps.size() == 0) {
				activity.photoGrid.setVisibility(View.GONE);
			} else {
				activity.photoGrid.setVisibility(View.VISIBLE);
			}
			
			Logger.logInfo("PublishedActivity",
						(new StringBuilder())
								.append(activity.bitmaps.size())
								.toString());
			
			// The adapter's count follows bitmaps.size(), so this redraw shows exactly the bitmaps
			// present now.
			activity.photoAdapter.notifyDataSetChanged();
			// The pending paths are cleared after they are shown, so the next loader run does not
			// load the same selection again.
			PhotoSelection.selectedPhotos.clear();
			break;
		}
		super.handleMessage(msg);
	}

	final RepubDissActivity activity;


}
