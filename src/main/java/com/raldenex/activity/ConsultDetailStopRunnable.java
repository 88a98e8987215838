/*
 * Calls ConsultDetailActivity.finishRecording when run, so stopping can be posted to a Handler or
 * run later.
 */
package com.raldenex.activity;

class ConsultDetailStopRunnable implements Runnable {

	final ConsultDetailActivity activity;
	
	ConsultDetailStopRunnable(ConsultDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.finishRecording();
	}
	
}
