// Stand-in for the cloud communications SDK core: tells a meeting listener that a mic request failed, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class ControlMicErrorNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnControlMicInInterPhoneListener listener;
    final int errorCode;

    ControlMicErrorNotifier(MeetingCoreService service, ECMeetingManager.OnControlMicInInterPhoneListener listener, int errorCode) {
        this.service = service;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        listener.onControlMicState(PlatformUtil.buildError(errorCode), null);
    }
}
