package com.yuntongxun.ecsdk.core.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;

/**
 * MemberVideoCancelErrorTask
 * @发起者 通知业务层接口调用失败
 * */
final class MemberVideoCancelErrorTask implements Runnable {

    final MeetingCoreImpl manager;
    /**
     * meetingNo and account are echoed back as given, possibly null or empty. This uses the same
     * callback as MemberVideoRequestErrorTask, with the cancel flag value (false).
     */
    final ECMeetingManager.OnMemberVideoFrameChangedListener listener;
    final String meetingNo;
    final String account;

    MemberVideoCancelErrorTask(MeetingCoreImpl manager,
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
        listener.onMemberVideoFrameChangedFailed(
                com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildErrorWithMessage(170012 ,
                        "参数错误,会议号不能为空"),
                false,
                meetingNo,
                account);
    }
}
