// Stand-in for the cloud communications SDK: a meeting member, by account.
package com.yuntongxun.ecsdk.meeting;

public class ECMeetingMember {
    private final String number;

    public ECMeetingMember(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
