// Stand-in for the cloud communications SDK core: tells the meeting listener of a member's video size, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.OnMeetingListener;
import com.yuntongxun.ecsdk.VideoRatio;

final class VideoRatioNotifier implements Runnable {
    final MeetingCoreService service;
    final VideoRatio ratio;

    VideoRatioNotifier(MeetingCoreService service, VideoRatio ratio) {
        this.service = service;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        OnMeetingListener listener = service.meetingListener;
        if (listener != null) {
            listener.onVideoRatioChanged(ratio);
        }
    }
}
