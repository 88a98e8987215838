// Stand-in for the cloud communications SDK core: tells the listener, on the UI thread, that
// requesting the mic was refused for its parameters (170012).
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class RequestMicErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnControlMicInInterPhoneListener listener;

    RequestMicErrorTask(MeetingCoreImpl manager, ECMeetingManager.OnControlMicInInterPhoneListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onControlMicState(PlatformUtil.buildErrorWithMessage(170012,
                "meeting number must not be empty"), null);
    }
}
