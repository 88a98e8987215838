/*
 * Counts down the remaining recording time on each chronometer tick and stops the recording once
 * it reaches zero; for example, a recordDuration of 2 decrements on the first two ticks and stops
 * on the third.
 */
package com.raldenex.activity;

import android.widget.Chronometer;

import com.raldenex.util.ToastUtils;

/**
 * 检查录音超时
 * */
class RecordTickListener2 implements Chronometer.OnChronometerTickListener {

	RecordTickListener2(ModifyPatientDetailActivity a){
		this.activity=a;
	}

	final ModifyPatientDetailActivity activity;

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		if (activity.recordDuration <= 0) {
			ToastUtils.showToast(activity.context, "录音时间到");
			activity.stopRecording();
		} else {
			activity.recordDuration--;
		}
	}

}
