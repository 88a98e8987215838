/*
 * Turns off ForgetPswActivity's get-code button when run; ResetCodeButtonRunnable turns it back
 * on.
 */
package com.raldenex.activity;

/**
 * Disables the verification code button during countdown.
 */
class DisableCodeButtonRunnable implements Runnable {

    final ForgetPswActivity activity;

    DisableCodeButtonRunnable(ForgetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getCodeButton.setEnabled(false);
    }
}
