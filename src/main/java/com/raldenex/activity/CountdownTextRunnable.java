/*
 * Sets ForgetPswActivity's get-code button to the seconds fixed at construction; for example, 42
 * gives "42秒后重新获取".
 */
package com.raldenex.activity;

/**
 * Updates the countdown text on the verification button.
 */
class CountdownTextRunnable implements Runnable {

    final ForgetPswActivity activity;
    final int seconds;

    CountdownTextRunnable(ForgetPswActivity activity, int seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        activity.getCodeButton.setText(seconds + "秒后重新获取");
    }
}
