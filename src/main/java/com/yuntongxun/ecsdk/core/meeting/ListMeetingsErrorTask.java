/*
 * Deferred error callback posted by MeetingCoreImpl.listAllMultiMeetingsByType when the meeting
 * type is null.
 */
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * ListMeetingsErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class ListMeetingsErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnListAllMeetingsListener listener;

    ListMeetingsErrorTask(MeetingCoreImpl manager,
                          ECMeetingManager.OnListAllMeetingsListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Reports code 170012 with a message and a null second argument; the listener was
        // null-checked before the task was posted.
        listener.onListAllMeetings(com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                        "查询会议成员参数错误"),
                null);
    }
}
