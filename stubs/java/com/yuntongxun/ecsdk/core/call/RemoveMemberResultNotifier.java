// Stand-in for the cloud communications SDK core: tells a meeting listener the outcome of removing a member, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class RemoveMemberResultNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnRemoveMemberFromMeetingListener listener;
    final int state;
    final String member;

    RemoveMemberResultNotifier(MeetingCoreService service, ECMeetingManager.OnRemoveMemberFromMeetingListener listener, int state, String member) {
        this.service = service;
        this.listener = listener;
        this.state = state;
        this.member = member;
    }

    @Override
    public void run() {
        listener.onRemoveMemberFromMeeting(PlatformUtil.buildError(state), member);
    }
}
