// Stand-in for the cloud communications SDK core: tells a meeting listener the outcome of creating or joining a meeting, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class JoinResultNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnCreateOrJoinMeetingListener listener;
    final int state;
    final String meetingNo;

    JoinResultNotifier(MeetingCoreService service, ECMeetingManager.OnCreateOrJoinMeetingListener listener, int state, String meetingNo) {
        this.service = service;
        this.listener = listener;
        this.state = state;
        this.meetingNo = meetingNo;
    }

    @Override
    public void run() {
        listener.onCreateOrJoinMeeting(PlatformUtil.buildError(state), meetingNo);
    }
}
