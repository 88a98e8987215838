// Stand-in for the cloud communications SDK core: tells a meeting listener the outcome of dismissing a meeting, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class DeleteResultNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnDeleteMeetingListener listener;
    final int state;
    final String meetingNo;

    DeleteResultNotifier(MeetingCoreService service, ECMeetingManager.OnDeleteMeetingListener listener, int state, String meetingNo) {
        this.service = service;
        this.listener = listener;
        this.state = state;
        this.meetingNo = meetingNo;
    }

    @Override
    public void run() {
        listener.onMeetingDismiss(PlatformUtil.buildError(state), meetingNo);
    }
}
