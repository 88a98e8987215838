/*
 * A click only sets the activity's bottom panel to GONE; no call state changes here.
 */
package com.raldenex.ytx;

import android.view.View;

class HangUpClickListener implements View.OnClickListener {
    final VideoChitchatActivity activity;

    HangUpClickListener(VideoChitchatActivity video_chitchat_activity) {
        activity = video_chitchat_activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomPanel.setVisibility(View.GONE);
    }
}
