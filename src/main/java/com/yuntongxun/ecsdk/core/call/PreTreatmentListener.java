/*
 * Lets a meeting layer supply the running type and claim call and video-ratio events before VoIP
 * handling.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.VideoRatio;

public interface PreTreatmentListener {

    /**
     * 当前通话服务运行状态
     */
    RunningType getRunningType();

    /**
     * 会议通话事件
     */
    boolean onMeetingEvent(int type, int reason);

    /**
     * 视频分辨率变更事件
     */
    boolean onVideoRatioChanged(VideoRatio ratio);


}
