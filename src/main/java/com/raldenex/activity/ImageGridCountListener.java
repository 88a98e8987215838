package com.raldenex.activity;

import com.raldenex.adapter.PositionCallback;

/**
 * Updates the "done" button with the current selection count.
 */
class ImageGridCountListener implements PositionCallback {

    final ImageGridActivity activity;

    ImageGridCountListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        // The callback's position is the selection count here; 3 shows as "完成(3)".
        activity.doneButton.setText("完成(" + position + ")");
    }
}
