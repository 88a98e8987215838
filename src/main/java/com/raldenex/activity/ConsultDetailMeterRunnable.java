package com.raldenex.activity;

/**
 * Refreshes the recorder, then reposts activity.pollRunnable after 300 ms.
 */
class ConsultDetailMeterRunnable implements Runnable {

	final ConsultDetailActivity activity;
	
	ConsultDetailMeterRunnable(ConsultDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.voiceRecorder.refresh();
		activity.timerHandler.postDelayed(activity.pollRunnable, 300); 
	}
	
}
