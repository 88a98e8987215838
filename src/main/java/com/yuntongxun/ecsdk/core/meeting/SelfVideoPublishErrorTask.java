/*
 * Deferred error callback posted by MeetingCoreImpl.publishSelfVideoFrameInVideoMeeting when the
 * meeting number is missing.
 */
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * SelfVideoPublishErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class SelfVideoPublishErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnSelfVideoFrameChangedListener listener;

    SelfVideoPublishErrorTask(MeetingCoreImpl manager,
                              ECMeetingManager.OnSelfVideoFrameChangedListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The true flag matches the one the publish path passes to publishSelfVideo, setting this
        // apart from SelfVideoCancelErrorTask.
        listener.onSelfVideoFrameChanged(true ,com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                "参数错误,会议号不能为空"));
    }
}
