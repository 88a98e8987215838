/*
 * Turns off the activity's code button; it touches a view, so it belongs on the UI thread.
 */
package com.raldenex.activity;

/**
 * 禁用获取验证码按钮。
 */
class DisableCodeButtonRunnable2 implements Runnable {

	DisableCodeButtonRunnable2(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		activity.codeButton.setEnabled(false);
	}

	final RegisterActivity activity;
}
