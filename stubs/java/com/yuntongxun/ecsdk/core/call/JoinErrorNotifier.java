// Stand-in for the cloud communications SDK core: tells a meeting listener that joining failed because the call service is missing or busy (170486), on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class JoinErrorNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnCreateOrJoinMeetingListener listener;

    JoinErrorNotifier(MeetingCoreService service, ECMeetingManager.OnCreateOrJoinMeetingListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onCreateOrJoinMeeting(PlatformUtil.buildError(170486), null);
    }
}
