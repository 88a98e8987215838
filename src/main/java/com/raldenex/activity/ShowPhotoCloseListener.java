/*
 * Close button handler for the photo viewer. It publishes the viewer's photo list, including
 * deletions made there, to PhotoSelection.selectedPhotos before finishing.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.photo.PhotoSelection;

class ShowPhotoCloseListener implements View.OnClickListener {
    final ShowPhotoActivity activity;

    ShowPhotoCloseListener(ShowPhotoActivity showPhotoActivity) {
        activity = showPhotoActivity;
    }

    @Override
    public void onClick(View v) {
        PhotoSelection.selectedPhotos = activity.picList;
        activity.finish();
    }
}
