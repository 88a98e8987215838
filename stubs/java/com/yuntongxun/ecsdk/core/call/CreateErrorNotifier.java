// Stand-in for the cloud communications SDK core: tells a meeting listener that creating a meeting failed, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class CreateErrorNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnCreateOrJoinMeetingListener listener;
    final int errorCode;

    CreateErrorNotifier(MeetingCoreService service, ECMeetingManager.OnCreateOrJoinMeetingListener listener, int errorCode) {
        this.service = service;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        listener.onCreateOrJoinMeeting(PlatformUtil.buildError(errorCode), null);
    }
}
