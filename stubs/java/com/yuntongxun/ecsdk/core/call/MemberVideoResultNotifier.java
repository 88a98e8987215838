// Stand-in for the cloud communications SDK core: tells the member video listener that a member video request or cancel failed, on the UI
// thread (a success needs no word: the frames show).
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class MemberVideoResultNotifier implements Runnable {
    final MeetingCoreService service;
    final int state;
    final boolean request;
    final String meetingNo;
    final String account;

    MemberVideoResultNotifier(MeetingCoreService service, int state, boolean request, String meetingNo, String account) {
        this.service = service;
        this.state = state;
        this.request = request;
        this.meetingNo = meetingNo;
        this.account = account;
    }

    @Override
    public void run() {
        ECMeetingManager.OnMemberVideoFrameChangedListener listener = service.memberVideoListener;
        if (listener != null && state != 200) {
            listener.onMemberVideoFrameChangedFailed(PlatformUtil.buildError(state), request, meetingNo, account);
        }
    }
}
