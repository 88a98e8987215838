/*
 * Deferred error callback posted by MeetingCoreImpl.requestMemberVideoInVideoMeeting when the
 * meeting number, account, display view or local IP is missing. It keeps the meeting number and
 * account exactly as the caller gave them, possibly null or empty, and echoes them to the
 * listener.
 */
package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * MemberVideoRequestErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class MemberVideoRequestErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    final ECMeetingManager.OnMemberVideoFrameChangedListener listener;
    final String meetingNo;
    final String account;

    MemberVideoRequestErrorTask(MeetingCoreImpl manager,
                                ECMeetingManager.OnMemberVideoFrameChangedListener listener
            , String meetingNo
            , String account) {
        this.manager = manager;
        this.listener = listener;
        this.meetingNo = meetingNo;
        this.account = account;
    }

    @Override
    public final void run() {
        // The true flag sets this apart from MemberVideoCancelErrorTask, which sends false through
        // the same callback.
        listener.onMemberVideoFrameChangedFailed(com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                        "参数错误,会议号不能为空"),
                true,
                meetingNo,
                account);
    }
}
