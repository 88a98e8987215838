// Stand-in for the cloud communications SDK: a meeting, by its number.
package com.yuntongxun.ecsdk.meeting;

public class ECMeeting {
    private final String meetingNo;

    public ECMeeting(String meetingNo) {
        this.meetingNo = meetingNo;
    }

    public String getMeetingNo() {
        return meetingNo;
    }
}
