// Stand-in for the cloud communications SDK core: tells a meeting listener that querying members failed, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class QueryMembersErrorNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnQueryMeetingMembersListener listener;
    final int errorCode;

    QueryMembersErrorNotifier(MeetingCoreService service, ECMeetingManager.OnQueryMeetingMembersListener listener, int errorCode) {
        this.service = service;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        listener.onQueryMeetingMembers(PlatformUtil.buildError(errorCode), null);
    }
}
