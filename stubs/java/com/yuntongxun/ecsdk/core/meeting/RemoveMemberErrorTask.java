// Stand-in for the cloud communications SDK core: tells the listener, on the UI thread, that
// removing a member was refused for its parameters (170012).
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class RemoveMemberErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnRemoveMemberFromMeetingListener listener;

    RemoveMemberErrorTask(MeetingCoreImpl manager, ECMeetingManager.OnRemoveMemberFromMeetingListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onRemoveMemberFromMeeting(PlatformUtil.buildErrorWithMessage(170012,
                "meeting number, type and member are needed"), null);
    }
}
