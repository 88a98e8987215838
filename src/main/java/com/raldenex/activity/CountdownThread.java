/*
 * Counts down from 60 to 1 on its own thread. It passes each value to the activity's
 * updateCountdown and sleeps one second after each, then calls enableCodeButton about a minute
 * later.
 */
package com.raldenex.activity;

/**
 * 60-second countdown timer thread with UI updates.
 */
class CountdownThread extends Thread {

    final ForgetPswActivity activity;

    CountdownThread(ForgetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int second = 60; second > 0; second--) {
            activity.updateCountdown(second);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        activity.enableCodeButton();
    }
}
