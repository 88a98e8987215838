/*
 * Sets the activity's code button text to the seconds left, e.g. 45 gives "45秒后重新获取"; it touches a
 * view, so it must run on the UI thread.
 */
package com.raldenex.activity;

/**
 * 显示倒计时秒数。
 */
class CountdownTextRunnable2 implements Runnable {

	CountdownTextRunnable2(RegisterActivity activity, int seconds) {
		super();
		this.activity = activity;
		this.seconds = seconds;
	}

	public void run() {
		activity.codeButton.setText((new StringBuilder())
				.append(seconds).append("秒后重新获取").toString());
	}

	final int seconds;
	final RegisterActivity activity;
}
