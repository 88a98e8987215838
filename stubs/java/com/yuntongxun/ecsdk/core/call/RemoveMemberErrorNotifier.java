// Stand-in for the cloud communications SDK core: tells a meeting listener that removing a member failed, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class RemoveMemberErrorNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnRemoveMemberFromMeetingListener listener;
    final int errorCode;
    final String member;

    RemoveMemberErrorNotifier(MeetingCoreService service, ECMeetingManager.OnRemoveMemberFromMeetingListener listener, int errorCode, String member) {
        this.service = service;
        this.listener = listener;
        this.errorCode = errorCode;
        this.member = member;
    }

    @Override
    public void run() {
        listener.onRemoveMemberFromMeeting(PlatformUtil.buildError(errorCode), member);
    }
}
