// Stand-in for the cloud communications SDK core: tells a meeting listener the outcome of an invitation, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class InviteResultNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnInviteMembersJoinToMeetingListener listener;
    final int state;
    final String meetingNo;

    InviteResultNotifier(MeetingCoreService service, ECMeetingManager.OnInviteMembersJoinToMeetingListener listener, int state, String meetingNo) {
        this.service = service;
        this.listener = listener;
        this.state = state;
        this.meetingNo = meetingNo;
    }

    @Override
    public void run() {
        listener.onInviteMembersJoinToMeeting(PlatformUtil.buildError(state), meetingNo);
    }
}
