/*
 * Deferred error callback posted by MeetingCoreImpl.joinMeetingByType when the meeting number or
 * type is missing; it reuses the create/join listener type.
 */
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * JoinMeetingErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class JoinMeetingErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnCreateOrJoinMeetingListener listener;

    JoinMeetingErrorTask(MeetingCoreImpl manager,
                           ECMeetingManager.OnCreateOrJoinMeetingListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Differs from CreateMeetingErrorTask only in its message text; both pass code 170012 and
        // a null second argument.
        listener.onCreateOrJoinMeeting(com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                        "加入会议参数错误"),
                null);
    }
}
