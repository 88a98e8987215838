// Stand-in for the cloud communications SDK core: the meeting requests waiting for their result, by serial number.
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.NativeResult;

import java.util.HashMap;

public final class MeetingRequests {

    public static final class Request {
        public String meetingId;
        public Object extra;
        public final MeetingCallback listener;

        public Request(ECMeetingManager.ECMeetingType type, MeetingCallback listener) {
            this.extra = type;
            this.listener = listener;
        }

        public Request(String meetingId, MeetingCallback listener) {
            this.meetingId = meetingId;
            this.listener = listener;
        }

        public Request(String meetingId, Object extra, MeetingCallback listener) {
            this.meetingId = meetingId;
            this.extra = extra;
            this.listener = listener;
        }
    }

    private static final HashMap<Integer, Request> pending = new HashMap<Integer, Request>();

    private MeetingRequests() {
    }

    /** Keeps the request when the native call succeeded; false otherwise. */
    public static synchronized boolean register(NativeResult result, Request request) {
        if (result == null || !result.isSuccess() || request == null) {
            return false;
        }
        pending.put(result.getSerialNumber(), request);
        return true;
    }

    /** Takes the request waiting under the serial number, or null. */
    public static synchronized Request find(int serialNumber) {
        return pending.remove(serialNumber);
    }
}
