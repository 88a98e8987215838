package com.raldenex.activity;

/**
 * Reads the recorder's level, then posts recordTimeoutTask on the activity handler 300 ms later.
 */
class ProgressUpdater implements Runnable {
    final DoctorAdviceModifyActivity activity;

    ProgressUpdater(DoctorAdviceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.voiceRecorder.getAmplitude();
        activity.handler.postDelayed(activity.recordTimeoutTask, 300);
    }
}
