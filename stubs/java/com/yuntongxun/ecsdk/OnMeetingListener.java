// Stand-in for the cloud communications SDK: receiver of meeting messages and video sizes.
package com.yuntongxun.ecsdk;

public interface OnMeetingListener {
    void onReceiveMeetingMessage(String message);

    void onVideoRatioChanged(VideoRatio ratio);
}
