/*
 * Drives press-and-hold voice recording on DoctorAdviceModifyActivity from touch events. The
 * activity's pendingIndex serves as a two-state flag: 1 idle, 2 recording. A press while idle
 * checks for external storage, starts recording to a timestamp-named file and sets the flag to 2.
 * Lifting the finger, or any action other than a move, saves the current time under the "endTime"
 * preference, stops recording and sets the flag back to 1. The handler returns false in every
 * branch.
 */
package com.raldenex.activity;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.raldenex.util.DateUtils;
import com.raldenex.util.FileUtils;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

class AdviceRecordTouchListener implements OnTouchListener {

    final DoctorAdviceModifyActivity activity;

    AdviceRecordTouchListener(DoctorAdviceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 1: not recording, 2: recording
                if (activity.pendingIndex == 1) {

                    // Without external storage the press is refused with a toast and the flag
                    // stays at 1, so no recording starts.
                    if (!Environment.getExternalStorageDirectory()
                            .exists()) {
                        ToastUtils.showToast(activity.context,
                                "检测到您的手机没有SD卡,将无法使用录音功能");
                        return false;
                    }

                    activity.startRecording(FileUtils.createTimestampFileName());
                    // While the flag is 2, further ACTION_DOWN events do nothing until an up or
                    // other ending action resets it.
                    activity.pendingIndex = 2;
                }

                break;
            case MotionEvent.ACTION_UP:
                PrefsHelper.putLong(activity.context, "endTime", DateUtils
                        .currentTimeMillis());
                activity.stopRecording();
                activity.pendingIndex = 1;
                break;

            // A move keeps the recording going, because only the up and default branches stop it.
            case MotionEvent.ACTION_MOVE:
                break;

            // Every other action also stores the end time, stops recording and
            // resets the state to 1.
            default:
                PrefsHelper.putLong(activity.context, "endTime", DateUtils
                        .currentTimeMillis());
                activity.stopRecording();
                activity.pendingIndex = 1;
                break;
        }
        return false;
    }
}
