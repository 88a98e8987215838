/*
 * Counts recordLimitSeconds down once per chronometer tick, and stops the recording with a toast
 * once the count has reached zero.
 */
package com.raldenex.activity;

import android.widget.Chronometer;

class RecordTickListener implements Chronometer.OnChronometerTickListener {

    final DoctorAdviceModifyActivity activity;

    RecordTickListener(DoctorAdviceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Example: starting at 2, the ticks give 1, then 0, and recording stops on the third tick.
        if (activity.recordLimitSeconds <= 0) {
            activity.showToast("录音时间到");
            activity.stopRecording();
        } else {
            activity.recordLimitSeconds--;
        }
    }
}
