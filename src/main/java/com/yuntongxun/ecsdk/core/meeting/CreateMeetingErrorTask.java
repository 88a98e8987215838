/*
 * Deferred error callback that MeetingCoreImpl.createMultiMeetingByType posts when its create
 * parameters are null, reporting code 170012 with a message to the create/join listener.
 */
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * CreateMeetingErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class CreateMeetingErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnCreateOrJoinMeetingListener listener;

    CreateMeetingErrorTask(MeetingCoreImpl manager,
                           ECMeetingManager.OnCreateOrJoinMeetingListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener must be non-null, which MeetingCoreImpl checks before posting this task;
        // null is passed as the second argument.
        listener.onCreateOrJoinMeeting(com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                "创建会议参数错误"),
                null);
    }
}
