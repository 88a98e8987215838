// Stand-in for the cloud communications SDK core: reads the meeting engine's ","-separated member list.
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.meeting.ECMeetingMember;

import java.util.ArrayList;
import java.util.List;

public final class MemberParser {

    private MemberParser() {
    }

    public static List<ECMeetingMember> parseMembers(ECMeetingManager.ECMeetingType type, String message) {
        List<ECMeetingMember> members = new ArrayList<ECMeetingMember>();
        if (message == null) {
            return members;
        }
        for (String member : message.split(",")) {
            member = member.trim();
            if (member.length() > 0) {
                members.add(new ECMeetingMember(member));
            }
        }
        return members;
    }
}
