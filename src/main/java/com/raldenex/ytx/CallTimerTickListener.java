/*
 * Drives the in-call duration label: each chronometer tick, about once a second, adds one to the
 * activity's counter and shows it formatted by formatTime.
 */
package com.raldenex.ytx;

import android.widget.Chronometer;

class CallTimerTickListener implements Chronometer.OnChronometerTickListener {
    final CallStateHandler handler;

    CallTimerTickListener(CallStateHandler callStateHandler) {
        handler = callStateHandler;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        handler.activity.resolutionCount++;
        handler.activity.callTimer.setText("视频中:"
                + handler.activity.formatTime(handler.activity.resolutionCount));
    }
}
