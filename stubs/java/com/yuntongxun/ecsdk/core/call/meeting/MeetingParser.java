// Stand-in for the cloud communications SDK core: reads the meeting engine's results: a meeting number, or a ","-separated list of them.
// Long ids are remembered by their short meeting number, so a number can be called by its id.
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.meeting.ECMeeting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MeetingParser {

    private static final HashMap<String, String> originalIds = new HashMap<String, String>();

    private MeetingParser() {
    }

    public static String parseMeetingId(ECMeetingManager.ECMeetingType type, String message) {
        String id = message == null ? null : message.trim();
        if (id != null && id.length() > 0) {
            remember(id);
        }
        return id;
    }

    public static List<ECMeeting> parseMeetings(ECMeetingManager.ECMeetingType type, String message) {
        List<ECMeeting> meetings = new ArrayList<ECMeeting>();
        if (message == null) {
            return meetings;
        }
        for (String id : message.split(",")) {
            id = id.trim();
            if (id.length() > 0) {
                remember(id);
                meetings.add(new ECMeeting(id));
            }
        }
        return meetings;
    }

    /** The full id remembered for a meeting number, or null. */
    public static synchronized String queryOriginalId(String meetingNo) {
        return originalIds.get(meetingNo);
    }

    private static synchronized void remember(String id) {
        originalIds.put(id, id);
        if (id.length() >= 30) {
            originalIds.put(id.substring(14, 30), id);
        } else if (id.length() >= 22) {
            originalIds.put(id.substring(14, 22), id);
        }
    }
}
