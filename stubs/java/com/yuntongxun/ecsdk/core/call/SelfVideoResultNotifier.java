// Stand-in for the cloud communications SDK core: tells a meeting listener the outcome of publishing or cancelling its own video, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class SelfVideoResultNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnSelfVideoFrameChangedListener listener;
    final boolean publish;
    final int state;

    SelfVideoResultNotifier(MeetingCoreService service, ECMeetingManager.OnSelfVideoFrameChangedListener listener, boolean publish, int state) {
        this.service = service;
        this.listener = listener;
        this.publish = publish;
        this.state = state;
    }

    @Override
    public void run() {
        listener.onSelfVideoFrameChanged(publish, PlatformUtil.buildError(state));
    }
}
