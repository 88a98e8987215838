/*
 * Deferred error callback posted by MeetingCoreImpl.queryMeetingMembersByType when the meeting
 * number is empty or the type is null.
 */
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * QueryMembersErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class QueryMembersErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnQueryMeetingMembersListener listener;

    QueryMembersErrorTask(MeetingCoreImpl manager,
                          ECMeetingManager.OnQueryMeetingMembersListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Reports code 170012 with a message and a null second argument; the listener was checked
        // before posting.
        listener.onQueryMeetingMembers(com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                        "查询会议成员参数错误"),
                null);
    }
}
