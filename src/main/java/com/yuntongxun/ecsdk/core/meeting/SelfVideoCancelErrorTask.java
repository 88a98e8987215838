/*
 * Deferred error callback posted by MeetingCoreImpl.cancelPublishSelfVideoFrameInVideoMeeting when
 * the meeting number is missing.
 */
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * SelfVideoCancelErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class SelfVideoCancelErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnSelfVideoFrameChangedListener listener;

    SelfVideoCancelErrorTask(MeetingCoreImpl manager,
                              ECMeetingManager.OnSelfVideoFrameChangedListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The false flag matches the one the cancel path passes to publishSelfVideo, setting this
        // apart from SelfVideoPublishErrorTask.
        listener.onSelfVideoFrameChanged(false ,com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                "参数错误,会议号不能为空"));
    }
}
