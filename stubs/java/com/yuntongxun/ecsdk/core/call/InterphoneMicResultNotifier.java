// Stand-in for the cloud communications SDK core: tells a mic listener the outcome of a mic request or release, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingCallback;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class InterphoneMicResultNotifier implements Runnable {
    final MeetingCoreService service;
    final MeetingCallback listener;
    final int state;
    final String speaker;

    InterphoneMicResultNotifier(MeetingCoreService service, MeetingCallback listener, int state, String speaker) {
        this.service = service;
        this.listener = listener;
        this.state = state;
        this.speaker = speaker;
    }

    @Override
    public void run() {
        if (listener instanceof ECMeetingManager.OnControlMicInInterPhoneListener) {
            ((ECMeetingManager.OnControlMicInInterPhoneListener) listener).onControlMicState(PlatformUtil.buildError(state), speaker);
        } else if (listener instanceof ECMeetingManager.OnReleaseMicInInterPhoneListener) {
            ((ECMeetingManager.OnReleaseMicInInterPhoneListener) listener).onReleaseMicState(PlatformUtil.buildError(state));
        }
    }
}
