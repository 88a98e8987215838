// Stand-in for the cloud communications SDK core: passes the meeting engine's messages to the meeting listener through the handler.
package com.yuntongxun.ecsdk.core.call.meeting;

import android.os.Handler;

import com.yuntongxun.ecsdk.OnMeetingListener;
import com.yuntongxun.ecsdk.core.call.MeetingCoreService;

public final class MeetingMessageProcessor {

    private static MeetingMessageProcessor current;

    final MeetingCoreService service;
    private OnMeetingListener meetingListener;
    private Handler handler;

    public MeetingMessageProcessor(MeetingCoreService service) {
        this.service = service;
        synchronized (MeetingMessageProcessor.class) {
            current = this;
        }
    }

    /** Drops the processor in use, so no further message is passed on. */
    public static synchronized void release() {
        if (current != null) {
            current.handler = null;
            current.meetingListener = null;
            current = null;
        }
    }

    public void setMeetingListener(OnMeetingListener listener) {
        meetingListener = listener;
    }

    public void setMessageHandler(Handler messageHandler) {
        handler = messageHandler;
    }

    /** Messages arriving with no listener or handler are dropped. */
    public void process(int serialNumber, String message) {
        Handler target = handler;
        if (target != null && meetingListener != null) {
            target.obtainMessage(serialNumber, message).sendToTarget();
        }
    }
}
