// Stand-in for the cloud communications SDK core: tells a meeting listener that an invitation failed, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class InviteErrorNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnInviteMembersJoinToMeetingListener listener;
    final int errorCode;

    InviteErrorNotifier(MeetingCoreService service, ECMeetingManager.OnInviteMembersJoinToMeetingListener listener, int errorCode) {
        this.service = service;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        listener.onInviteMembersJoinToMeeting(PlatformUtil.buildError(errorCode), null);
    }
}
