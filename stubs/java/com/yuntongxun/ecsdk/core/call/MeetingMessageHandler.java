// Stand-in for the cloud communications SDK core: hands meeting messages to the meeting listener on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yuntongxun.ecsdk.OnMeetingListener;

public final class MeetingMessageHandler extends Handler {
    final MeetingCoreService service;

    MeetingMessageHandler(MeetingCoreService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        OnMeetingListener listener = service.meetingListener;
        if (listener != null && msg.obj instanceof String) {
            listener.onReceiveMeetingMessage((String) msg.obj);
        }
    }
}
