// Stand-in for the cloud communications SDK's native meeting engine: no native code. It stands for
// the meeting server, keeping the meetings made here and their members: each request returns
// "retvalue:0, serialNum:<n>" and its result comes back on the main thread to the bound service's
// onMeetingServiceCallback(event, message, state, serialNumber), state 200 for success, with the
// engine's event codes (1 created, 2 members, 3 dismissed, 4 list, 5 invited, 6 member removed,
// 7 intercom created, 8 mic, 16/17 own video published/cancelled, 18/19 member video).
package com.yuntongxun.ecsdk.core.jni;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yuntongxun.ecsdk.core.NativeResult;
import com.yuntongxun.ecsdk.core.call.MeetingCoreService;
import com.yuntongxun.ecsdk.core.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class IMeetingNativeInterface {

    /** Code of a meeting that doesn't exist. */
    public static final int ERROR_NO_MEETING = 707001;

    private static final String TAG = LogUtil.getLogTag(IMeetingNativeInterface.class);
    private static final LinkedHashMap<String, List<String>> meetings = new LinkedHashMap<String, List<String>>();
    private static final HashMap<String, Integer> meetingTypes = new HashMap<String, Integer>();
    private static MeetingCoreService service;
    private static Handler network;
    private static int lastSerial;
    private static String videoMeetingAddr;

    private IMeetingNativeInterface() {
    }

    /**
     * The method name and signature are ignored here, and the service is called directly. The
     * native engine uses them to find its JNI callback.
     */
    public static synchronized void setMeetingCallBackParams(MeetingCoreService meetingService, String method, String signature) {
        service = meetingService;
    }

    public static synchronized void setVideoMeetingAddr(String addr) {
        videoMeetingAddr = addr;
    }

    /**
     * Only type is used here. The name, password, keywords, voice mode, square and close/delete
     * flags are dropped, the meeting starts with no members, and its number comes from a local
     * counter, not from the server.
     */
    public static String createMultimediaMeeting(int type, String name, String pwd, String keywords, int voiceMode,
                                                 int square, boolean autoClose, boolean autoDelete) {
        return create(1, type, new String[0]);
    }

    public static String createInterphoneMeeting(String[] members) {
        return create(7, 3, members);
    }

    public static String dismissMultiMediaMeeting(int type, String meetingNo) {
        boolean removed;
        synchronized (IMeetingNativeInterface.class) {
            removed = meetings.remove(meetingNo) != null;
            meetingTypes.remove(meetingNo);
        }
        return request(3, meetingNo, removed);
    }

    public static String queryMultiMediaMeetings(int type, String keywords) {
        StringBuilder ids = new StringBuilder();
        synchronized (IMeetingNativeInterface.class) {
            for (String id : meetings.keySet()) {
                if (meetingTypes.get(id) == type) {
                    ids.append(ids.length() == 0 ? "" : ",").append(id);
                }
            }
        }
        return request(4, ids.toString(), true);
    }

    public static String queryMeetingMembers(int type, String meetingNo) {
        String members = null;
        synchronized (IMeetingNativeInterface.class) {
            List<String> list = meetings.get(meetingNo);
            if (list != null) {
                members = join(list);
            }
        }
        return request(2, members, members != null);
    }

    public static String inviteJoinMultiMediaMeeting(String meetingNo, boolean landing, String[] members,
                                                     boolean isSpeak, boolean isListen, String userData) {
        boolean found;
        synchronized (IMeetingNativeInterface.class) {
            List<String> list = meetings.get(meetingNo);
            found = list != null;
            if (found && members != null) {
                list.addAll(Arrays.asList(members));
            }
        }
        return request(5, meetingNo, found);
    }

    public static String deleteMemberMultiMediaMeeting(int type, String meetingNo, String member, boolean landing) {
        boolean removed;
        synchronized (IMeetingNativeInterface.class) {
            List<String> list = meetings.get(meetingNo);
            removed = list != null && list.remove(member);
        }
        return request(6, member, removed);
    }

    public static String controlInterphoneMic(boolean control, String meetingNo) {
        boolean found;
        synchronized (IMeetingNativeInterface.class) {
            found = meetings.containsKey(meetingNo);
        }
        return request(8, meetingNo, found);
    }

    public static String obtainVideo(boolean publish, String meetingNo) {
        boolean found;
        synchronized (IMeetingNativeInterface.class) {
            found = meetings.containsKey(meetingNo);
        }
        return request(publish ? 16 : 17, meetingNo, found);
    }

    public static int requestMemberVideo(String meetingNo, String pwd, String account, View view, int port,
                                         HashMap<String, Object> videos) {
        return memberVideo(18, meetingNo, account, videos, view);
    }

    public static int stopMemberVideo(String meetingNo, String pwd, String account, HashMap<String, Object> videos) {
        return memberVideo(19, meetingNo, account, videos, null);
    }

    public static int resetVideoMeetingWindow(String account, View view) {
        return 0;
    }

    public static int releaseVideoConference() {
        return 0;
    }

    private static int memberVideo(int event, String meetingNo, String account, HashMap<String, Object> videos,
                                   View view) {
        if (view != null) {
            videos.put(account, view);
        } else {
            videos.remove(account);
        }
        JSONObject result = new JSONObject();
        try {
            result.put("meetingId", meetingNo);
            result.put("sip", account);
        } catch (JSONException ignored) {
        }
        deliver(event, result.toString(), 200, 0);
        return 0;
    }

    private static String create(int event, int type, String[] members) {
        String meetingNo;
        synchronized (IMeetingNativeInterface.class) {
            meetingNo = String.format("%08d", lastSerial + 1);
            meetings.put(meetingNo, new ArrayList<String>(Arrays.asList(members)));
            meetingTypes.put(meetingNo, type);
        }
        return request(event, meetingNo, true);
    }

    private static String request(int event, String message, boolean ok) {
        int serial;
        synchronized (IMeetingNativeInterface.class) {
            serial = ++lastSerial;
        }
        deliver(event, message, ok ? 200 : ERROR_NO_MEETING, serial);
        return NativeResult.format(0, serial);
    }

    private static void deliver(final int event, final String message, final int state, final int serial) {
        final MeetingCoreService target;
        synchronized (IMeetingNativeInterface.class) {
            target = service;
            if (network == null) {
                network = new Handler(Looper.getMainLooper());
            }
        }
        if (target == null) {
            LogUtil.error(TAG, "no service bound, event %d dropped", event);
            return;
        }
        // Results are posted to the main looper at once, with no server round trip behind them.
        network.post(new Runnable() {
            @Override
            public void run() {
                target.onMeetingServiceCallback(event, message, state, serial);
            }
        });
    }

    private static String join(List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            sb.append(sb.length() == 0 ? "" : ",").append(v);
        }
        return sb.toString();
    }
}
