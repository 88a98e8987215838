// Stand-in for the cloud communications SDK core: the video window control of the call layer.
package com.yuntongxun.ecsdk.core.call;

import android.view.View;

public final class CallController {

    private CallController() {
    }

    public static int resetVideoWindow(String account, View window) {
        return MeetingCoreService.resetVideoMeetingWindow(account, window);
    }
}
