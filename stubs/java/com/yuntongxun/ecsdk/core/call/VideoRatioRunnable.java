// Stand-in for the cloud communications SDK core: tells the VoIP listener of the far side's video size, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.VideoRatio;

final class VideoRatioRunnable implements Runnable {
    final VoIPCallService service;
    final VideoRatio ratio;

    VideoRatioRunnable(VoIPCallService service, VideoRatio ratio) {
        this.service = service;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        ECVoIPCallManager.OnVoIPListener listener = service.voipListener;
        if (listener != null) {
            listener.onVideoRatioChanged(ratio);
        }
    }
}
