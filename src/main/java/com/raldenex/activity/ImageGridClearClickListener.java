/*
 * Empties the shared PhotoSelection.selectedPhotos list, then sends the same broadcast action the
 * confirm button uses. Receivers of that action are told only after the list is cleared.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import com.raldenex.photo.PhotoSelection;

/**
 * Clears the selected photos and sends the selection broadcast.
 */
class ImageGridClearClickListener implements View.OnClickListener {

    final ImageGridActivity activity;

    ImageGridClearClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoSelection.selectedPhotos.clear();
        Intent intent = new Intent();
        intent.setAction("net.pifubao88.cn");
        activity.sendBroadcast(intent);
    }
}
