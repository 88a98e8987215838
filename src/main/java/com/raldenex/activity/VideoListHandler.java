/*
 * Main-thread message handler for the video queue screen. Message 0, sent after a non-empty queue
 * arrives, resets queueIndex to 0 and makes the action button focusable.
 */
package com.raldenex.activity;

import android.os.Handler;
import android.os.Message;

class VideoListHandler extends Handler {
	final VideoListActivity activity;

	VideoListHandler(VideoListActivity videoListActivity) {
		activity = videoListActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			activity.queueIndex = 0;
			activity.actionButton.setFocusable(true);
			break;
		}
		}
	}
}
