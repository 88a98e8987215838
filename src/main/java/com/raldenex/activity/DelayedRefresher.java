/*
 * Runnable that stops the current recording in DoctorAdviceModifyActivity through stopRecording
 * when it runs.
 */
package com.raldenex.activity;

class DelayedRefresher implements Runnable {
    final DoctorAdviceModifyActivity activity;

    DelayedRefresher(DoctorAdviceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopRecording();
    }
}
