/*
 * Deferred error callback posted by MeetingCoreImpl.deleteMultiMeetingByType when the meeting
 * number or type is missing, reporting code 170012 with a message through onMeetingDismiss.
 */
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * DeleteMeetingErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class DeleteMeetingErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnDeleteMeetingListener listener;

    DeleteMeetingErrorTask(MeetingCoreImpl manager,
                          ECMeetingManager.OnDeleteMeetingListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Passes null as the meeting number, unlike the controller-missing path in
        // MeetingCoreImpl, which echoes meetingNo back.
        listener.onMeetingDismiss(com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                        "删除会议参数错误"),
                null);
    }
}
