/*
 * Back button handler for the photo viewer: it publishes the viewer's current photo list as the
 * shared selection, then closes the viewer.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.photo.PhotoSelection;

class ShowPhotoBackListener implements View.OnClickListener {
    final ShowPhotoActivity activity;

    ShowPhotoBackListener(ShowPhotoActivity showPhotoActivity) {
        activity = showPhotoActivity;
    }

    @Override
    public void onClick(View v) {
        PhotoSelection.selectedPhotos = activity.picList;
        activity.finish();
    }
}
