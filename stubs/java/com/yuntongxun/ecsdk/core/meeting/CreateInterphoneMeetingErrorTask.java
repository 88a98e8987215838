// Stand-in for the cloud communications SDK core: tells the listener, on the UI thread, that
// creating an intercom meeting was refused for its parameters (170012).
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class CreateInterphoneMeetingErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnCreateOrJoinMeetingListener listener;

    CreateInterphoneMeetingErrorTask(MeetingCoreImpl manager, ECMeetingManager.OnCreateOrJoinMeetingListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onCreateOrJoinMeeting(PlatformUtil.buildErrorWithMessage(170012,
                "members must not be empty"), null);
    }
}
