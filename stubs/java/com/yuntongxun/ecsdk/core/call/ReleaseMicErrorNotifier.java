// Stand-in for the cloud communications SDK core: tells a meeting listener that releasing the mic failed, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class ReleaseMicErrorNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnReleaseMicInInterPhoneListener listener;
    final int errorCode;

    ReleaseMicErrorNotifier(MeetingCoreService service, ECMeetingManager.OnReleaseMicInInterPhoneListener listener, int errorCode) {
        this.service = service;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        listener.onReleaseMicState(PlatformUtil.buildError(errorCode));
    }
}
