// Stand-in for the cloud communications SDK core: tells a meeting listener that publishing its own video failed, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class PublishVideoErrorNotifier implements Runnable {
    final MeetingCoreService service;
    final ECMeetingManager.OnSelfVideoFrameChangedListener listener;
    final int errorCode;

    PublishVideoErrorNotifier(MeetingCoreService service, ECMeetingManager.OnSelfVideoFrameChangedListener listener, int errorCode) {
        this.service = service;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        listener.onSelfVideoFrameChanged(false, PlatformUtil.buildError(errorCode));
    }
}
