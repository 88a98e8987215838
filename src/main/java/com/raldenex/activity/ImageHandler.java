/*
 * Reacts to message 1 once BitmapLoader has finished. It hides the grid when there are no bitmaps
 * and refreshes the adapter. It then resets the "count" preference to 0 and clears
 * PhotoSelection.selectedPhotos, so the same selection is not decoded again.
 */
package com.raldenex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

class ImageHandler extends Handler {

    final EditSnActivity activity;

    ImageHandler(EditSnActivity activity) {
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if (activity.bitmaps.size() == 0) {
                activity.gridView.setVisibility(View.GONE);
            } else {
                activity.gridView.setVisibility(View.VISIBLE);
            }
            Logger.logInfo("PublishedActivity", ""
                    + activity.bitmaps.size());
            activity.adapter.notifyDataSetChanged();
            // With count at 0, a later BitmapLoader run skips the activity's lists until
            // PhotoItemClickListener2 sets count back to 1.
            PrefsHelper.putInt(activity, "count", 0);
            PhotoSelection.selectedPhotos.clear();
            break;
        }
        // Messages with any other what value fall straight through to the base handler.
        super.handleMessage(msg);
    }

}
