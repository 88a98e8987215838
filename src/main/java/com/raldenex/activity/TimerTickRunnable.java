/*
 * Check run while recording: it reads the recorder's amplitude, then schedules
 * activity.recordCheckTask on the activity's handler 300 ms later.
 */
package com.raldenex.activity;

/**
 * 每300毫秒重复执行一次
 * */
class TimerTickRunnable implements Runnable {

	TimerTickRunnable(ModifyPatientDetailActivity ac){
		this.activity=ac;
	}

	final ModifyPatientDetailActivity activity;

	@Override
	public void run() {
		activity.voiceRecorder.getAmplitude();
		activity.handler.postDelayed(activity.recordCheckTask, 300);
	}

}
