// Stand-in for the cloud communications SDK: the core that owns the call services and the tone
// player.
package com.yuntongxun.ecsdk.core;

import android.content.Context;

import com.yuntongxun.ecsdk.core.call.MeetingCoreService;
import com.yuntongxun.ecsdk.core.call.VoIPCallService;
import com.yuntongxun.ecsdk.core.media.sound.TonePlayer;

public final class CoreManager {

    private static CoreManager instance;

    private final TonePlayer tonePlayer = new TonePlayer();
    private VoIPCallService voipCallService;
    private MeetingCoreService meetingCoreService;

    private CoreManager() {
    }

    public static synchronized CoreManager getInstance() {
        if (instance == null) {
            instance = new CoreManager();
        }
        return instance;
    }

    /** Builds the call services once; the tone player must exist first. */
    public synchronized void start(Context context) {
        if (voipCallService == null) {
            voipCallService = VoIPCallService.create(context);
            meetingCoreService = MeetingCoreService.create(context);
            meetingCoreService.setCallService(voipCallService);
        }
    }

    public TonePlayer getTonePlayer() {
        return tonePlayer;
    }

    public synchronized VoIPCallService getVoIPCallService() {
        return voipCallService;
    }

    /** The meeting controller over the VoIP call service. */
    public synchronized MeetingCoreService getCallController() {
        return meetingCoreService;
    }
}
