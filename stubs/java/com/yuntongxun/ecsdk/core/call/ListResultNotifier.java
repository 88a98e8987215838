// Stand-in for the cloud communications SDK core: tells a meeting listener the meetings listed, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;
import java.util.List;

@SuppressWarnings("unchecked")
final class ListResultNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnListAllMeetingsListener listener;
    final int state;
    final List meetings;

    ListResultNotifier(MeetingCoreService service, ECMeetingManager.OnListAllMeetingsListener listener, int state, List meetings) {
        this.service = service;
        this.listener = listener;
        this.state = state;
        this.meetings = meetings;
    }

    @Override
    public void run() {
        listener.onListAllMeetings(PlatformUtil.buildError(state), meetings);
    }
}
