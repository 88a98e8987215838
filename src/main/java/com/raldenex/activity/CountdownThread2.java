/*
 * Counts from 60 down to 1, calling updateCountdown about once a second, then calls
 * resetCodeButton; an interrupted sleep only prints its trace and the count goes on.
 */
package com.raldenex.activity;

/**
 * 计时线程。
 */
class CountdownThread2 extends Thread {

	CountdownThread2(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		for (int i = 60; i > 0; i--) {
			activity.updateCountdown(i);
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		activity.resetCodeButton();
	}

	final RegisterActivity activity;
}
