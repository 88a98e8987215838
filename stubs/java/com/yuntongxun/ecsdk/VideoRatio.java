// Stand-in for the cloud communications SDK: the far side's video size.
package com.yuntongxun.ecsdk;

/**
 * Width, height and the meeting flag are fixed; the call id is write-only.
 */
public class VideoRatio {
    private final int width;
    private final int height;
    private final boolean meeting;
    private String callId;

    public VideoRatio(int width, int height, boolean meeting) {
        this.width = width;
        this.height = height;
        this.meeting = meeting;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isMeeting() {
        return meeting;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
