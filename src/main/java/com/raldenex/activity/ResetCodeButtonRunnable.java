/*
 * Restores the get-code button to its "获取验证码" label and enables it, undoing
 * DisableCodeButtonRunnable and the countdown text.
 */
package com.raldenex.activity;

/**
 * Re-enables the verification code button after countdown.
 */
class ResetCodeButtonRunnable implements Runnable {

    final ForgetPswActivity activity;

    ResetCodeButtonRunnable(ForgetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getCodeButton.setText("获取验证码");
        activity.getCodeButton.setEnabled(true);
    }
}
