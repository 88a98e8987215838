/*
 * Deferred error callback posted by MeetingCoreImpl.releaseMicInInterPhoneMeeting when the meeting
 * number is null or empty.
 */
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * ReleaseMicErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class ReleaseMicErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnReleaseMicInInterPhoneListener listener;

    ReleaseMicErrorTask(MeetingCoreImpl manager,
                        ECMeetingManager.OnReleaseMicInInterPhoneListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // onReleaseMicState takes only the error, which is built with code 170012 and a message.
        listener.onReleaseMicState(com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                "参数错误,会议号不能为空"));
    }
}
