/*
 * Drives press-to-record in ConsultDetailActivity. Pressing down starts a recording into a
 * timestamp-named file, and releasing or cancelling the touch finishes it.
 */
package com.raldenex.activity;

import android.view.MotionEvent;
import android.view.View;

import com.raldenex.util.FileUtils;

class ConsultDetailTouchListener implements View.OnTouchListener {

	final ConsultDetailActivity activity;
	
	ConsultDetailTouchListener(ConsultDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// 启动录音
			if (ConsultDetailActivity.notSet == 1) {
				String fileName = FileUtils.createTimestampFileName();
				activity.startRecording(fileName);
				// Setting the static notSet to 2 blocks another start until UP or CANCEL resets it
				// to 1.
				ConsultDetailActivity.notSet = 2;
			}
		} else if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			// 停止录音
			activity.finishRecording();
			ConsultDetailActivity.notSet = 1;
		}
		// Returning false leaves the event to the view's own touch handling as well.
		return false;
	}

}
