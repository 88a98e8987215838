/*
 * Deferred error callback posted by MeetingCoreImpl.inviteMembersJoinToMeeting, and so also by its
 * voice variant, when the meeting number or member list is empty; it reports code 170012 with a
 * message.
 */
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * InviteMembersErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class InviteMembersErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnInviteMembersJoinToMeetingListener listener;

    InviteMembersErrorTask(MeetingCoreImpl manager,
                          ECMeetingManager.OnInviteMembersJoinToMeetingListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Null is passed as the meeting number; the caller null-checked the listener before
        // posting this task.
        listener.onInviteMembersJoinToMeeting(com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                        "邀请加入会议参数错误"),
                null);
    }
}
