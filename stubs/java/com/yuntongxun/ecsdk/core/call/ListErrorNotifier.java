// Stand-in for the cloud communications SDK core: tells a meeting listener that listing meetings failed, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

@SuppressWarnings("unchecked")
final class ListErrorNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnListAllMeetingsListener listener;
    final int errorCode;

    ListErrorNotifier(MeetingCoreService service, ECMeetingManager.OnListAllMeetingsListener listener, int errorCode) {
        this.service = service;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        listener.onListAllMeetings(PlatformUtil.buildError(errorCode), null);
    }
}
