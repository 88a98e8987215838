/*
 * Copies the paths picked in the grid adapter into the shared PhotoSelection.selectedPhotos,
 * stopping once it holds remainingCount items. It then sends the selection broadcast.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm button: adds selected photos then sends broadcast.
 */
class ImageGridConfirmClickListener implements View.OnClickListener {

    final ImageGridActivity activity;

    ImageGridConfirmClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Object> tempList = new ArrayList<>();
        for (Object paths : activity.adapter.selectedPaths.values()) {
            tempList.add(paths);
        }
        Logger.logDebug("ImageGridActivity", "" + tempList.size());
        for (int i = 0; i < tempList.size(); i++) {
            // Items past the limit are dropped without notice. For example, with remainingCount 4,
            // 2 photos already held and 5 picked, the first 2 go in and the other 3 are skipped.
            if (PhotoSelection.selectedPhotos.size() < activity.remainingCount) {
                ((List) PhotoSelection.selectedPhotos).add(tempList.get(i));
            }
        }
        Intent intent = new Intent();
        intent.setAction("net.pifubao88.cn");
        activity.sendBroadcast(intent);
    }
}
