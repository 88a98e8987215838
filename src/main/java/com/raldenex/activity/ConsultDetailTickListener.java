/*
 * Counts recording time down on each Chronometer tick. startTimeMillis drops by one per tick, and
 * once it is zero or below, a toast says time is up and finishRecording is called.
 */
package com.raldenex.activity;

import android.widget.Chronometer;

import com.raldenex.util.ToastUtils;

class ConsultDetailTickListener implements Chronometer.OnChronometerTickListener {

	final ConsultDetailActivity activity;
	
	ConsultDetailTickListener(ConsultDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChronometerTick(Chronometer chronometer) {
		// For example, a value of 3 is decremented on three ticks to 0, and the fourth tick ends
		// the recording.
		if (activity.startTimeMillis <= 0) {
			ToastUtils.showToast(activity.context, "录音时间到");
			activity.finishRecording();
		} else {
			activity.startTimeMillis = activity.startTimeMillis - 1;
		}
	}
	
}
