package com.raldenex.activity;

/**
 * Reads the recorder's level, then reposts activity.runnable after 300 ms.
 */
class ConsultDetailMeterRunnable implements Runnable {

	final ConsultDetailActivity activity;
	
	ConsultDetailMeterRunnable(ConsultDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.voiceRecorder.getAmplitude();
		activity.timerHandler.postDelayed(activity.runnable, 300); 
	}
	
}
