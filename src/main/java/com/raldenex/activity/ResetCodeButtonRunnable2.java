/*
 * Puts back the code button's "获取验证码" text and enables it again, which undoes
 * DisableCodeButtonRunnable2; it must run on the UI thread.
 */
package com.raldenex.activity;

/**
 * 恢复获取验证码按钮。
 */
class ResetCodeButtonRunnable2 implements Runnable {

	ResetCodeButtonRunnable2(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		activity.codeButton.setText("获取验证码");
		activity.codeButton.setEnabled(true);
	}

	final RegisterActivity activity;
}
