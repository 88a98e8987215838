/*
 * Finishes ImageGridActivity on click, without sending the broadcast that the confirm and clear
 * buttons send.
 */
package com.raldenex.activity;

import android.view.View;

/**
 * Closes the image grid screen.
 */
class FinishClickListener implements View.OnClickListener {

    final ImageGridActivity activity;

    FinishClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
