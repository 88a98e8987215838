// Stand-in for the cloud communications SDK core: tells a meeting listener the members queried, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.meeting.ECMeetingMember;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;
import java.util.List;

final class QueryMembersResultNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnQueryMeetingMembersListener listener;
    final int state;
    final List<ECMeetingMember> members;

    QueryMembersResultNotifier(MeetingCoreService service, ECMeetingManager.OnQueryMeetingMembersListener listener, int state, List<ECMeetingMember> members) {
        this.service = service;
        this.listener = listener;
        this.state = state;
        this.members = members;
    }

    @Override
    public void run() {
        listener.onQueryMeetingMembers(PlatformUtil.buildError(state), members);
    }
}
