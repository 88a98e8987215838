// Stand-in for the cloud communications SDK core: tells a meeting listener that dismissing a meeting failed, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class DeleteErrorNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnDeleteMeetingListener listener;
    final int errorCode;
    final String meetingNo;

    DeleteErrorNotifier(MeetingCoreService service, ECMeetingManager.OnDeleteMeetingListener listener, int errorCode, String meetingNo) {
        this.service = service;
        this.listener = listener;
        this.errorCode = errorCode;
        this.meetingNo = meetingNo;
    }

    @Override
    public void run() {
        listener.onMeetingDismiss(PlatformUtil.buildError(errorCode), meetingNo);
    }
}
