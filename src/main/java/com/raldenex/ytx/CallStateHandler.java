/*
 * Turns the call-progress codes that VideoCallHelper posts into changes on the video screen's
 * chronometer. The codes are 0 proceeding, 111 ringing, 222 answered, 333 failed and 444 released.
 */
package com.raldenex.ytx;

import android.os.Handler;
import android.os.Message;

import com.raldenex.util.PrefsHelper;

class CallStateHandler extends Handler {
    final VideoChitchatActivity activity;

    CallStateHandler(VideoChitchatActivity video_chitchat_activity) {
        activity = video_chitchat_activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.callTimer.setText("正在呼叫对方");
                break;
            case 111:
                activity.callTimer.setText("对方正在响铃");
                break;
            case 222:
                // On answer, the tick counter is reset before the chronometer starts, so the shown
                // duration begins at zero.
                activity.resolutionCount = 0;
                activity.callTimer.start();
                activity.callTimer.setOnChronometerTickListener(new CallTimerTickListener(this));
                activity.callSucceeded = true;
                break;
            case 333:
                activity.callTimer.setText("呼叫失败");
                // On failure, 2 is stored under this preference key and teardown is deferred by
                // 2000 ms, so the failure text stays visible until then.
                PrefsHelper.putInt(activity.context, "isfirstandsucceed", 2);
                activity.handler.postDelayed(new CallReleaseTask(this), 2000);
                break;
            case 444:
                activity.callTimer.setText("结束视频");
                activity.callTimer.stop();
                activity.finish();
                break;

        }
    }
}
