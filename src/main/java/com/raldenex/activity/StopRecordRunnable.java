/*
 * Posted task that stops the activity's recording when it runs.
 */
package com.raldenex.activity;

/**
 * 检查录音超时
 * */
class StopRecordRunnable implements Runnable {

	StopRecordRunnable(ModifyPatientDetailActivity ac){
		this.activity=ac;
	}

	final ModifyPatientDetailActivity activity;

	@Override
	public void run() {
		activity.stopRecording();
	}

}
