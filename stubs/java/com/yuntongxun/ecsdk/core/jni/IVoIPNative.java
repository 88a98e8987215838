// Stand-in for the cloud communications SDK's native VoIP engine: no native code. It stands for
// the network and the far side: a call to an account, placed while signed in, is reported
// proceeding, alerting (after ALERTING_DELAY_MS) and answered (after ANSWERED_DELAY_MS), or, while
// the far side doesn't answer (setFarSideAnswers(false)), failed at that time; releasing or
// rejecting it reports it released. Events go to the bound service's onVoIPServiceCallback on
// the main thread, with the engine's event codes (1 failed, 3 alerting, 4 answered, 7 released,
// 10 proceeding, 14 callback result).
package com.yuntongxun.ecsdk.core.jni;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.yuntongxun.ecsdk.CameraCapability;
import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.core.NativeResult;
import com.yuntongxun.ecsdk.core.call.VoIPCallService;
import com.yuntongxun.ecsdk.core.log.LogUtil;

public final class IVoIPNative {

    public static final long ALERTING_DELAY_MS = 500;
    public static final long ANSWERED_DELAY_MS = 2000;
    /** Reason of a call that can't reach the far side (not signed in, or nobody to call). */
    public static final int REASON_UNREACHABLE = 175404;
    /** Reason of a call the far side lets ring unanswered. */
    public static final int REASON_NO_ANSWER = 175408;

    private static final String TAG = LogUtil.getLogTag(IVoIPNative.class);
    private static Handler network;
    private static VoIPCallService service;
    private static int lastId;
    private static volatile boolean farSideAnswers = true;

    private IVoIPNative() {
    }

    public static synchronized void setVoIPCallBackParams(VoIPCallService callService, String method, String signature) {
        service = callService;
    }

    /** Whether the far side answers the calls placed from now on (the start's typed command sets it). */
    public static void setFarSideAnswers(boolean answers) {
        farSideAnswers = answers;
    }

    public static void setDtxEnabled(boolean enabled) {
        LogUtil.debug(TAG, "DTX %b", enabled);
    }

    public static void setVideoView(Object view, SurfaceView localView) {
        LogUtil.debug(TAG, "video views %s , %s", view, localView);
    }

    /** The stand-in device's cameras: back (index 0) and front (index 1). */
    public static CameraInfo[] getCameraInfo() {
        CameraInfo[] cameras = new CameraInfo[2];
        for (int i = 0; i < cameras.length; i++) {
            cameras[i] = new CameraInfo(i, new CameraCapability[] {
                    new CameraCapability(0, 640, 480),
                    new CameraCapability(1, 352, 288),
                    new CameraCapability(2, 176, 144)});
        }
        return cameras;
    }

    public static void selectCamera(int cameraIndex, int capabilityIndex, int fps, int rotate, boolean force) {
        LogUtil.debug(TAG, "camera %d , capability %d , fps %d", cameraIndex, capabilityIndex, fps);
    }

    public static void enableRingBackTone(String callId) {
        LogUtil.debug(TAG, "ring back tone for %s", callId);
    }

    /** Returns the new call's id. */
    public static String makeCall(int callType, String called) {
        String callId = nextId("call");
        boolean reachable = ECDevice.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS
                && called != null && called.trim().length() > 0;
        if (!reachable) {
            report(callId, 0, 1, REASON_UNREACHABLE);
            return callId;
        }
        report(callId, 0, 10, 200);
        report(callId, ALERTING_DELAY_MS, 3, 200);
        if (farSideAnswers) {
            report(callId, ANSWERED_DELAY_MS, 4, 200);
        } else {
            report(callId, ANSWERED_DELAY_MS, 1, REASON_NO_ANSWER);
        }
        return callId;
    }

    public static int acceptCall(String callId, int callType) {
        cancel(callId);
        report(callId, 0, 4, 200);
        return 0;
    }

    public static int rejectCall(String callId, int reason) {
        return releaseCall(callId, reason);
    }

    public static int releaseCall(String callId, int reason) {
        cancel(callId);
        report(callId, 0, 7, 200);
        return 0;
    }

    /** A two-way callback: the result (event 14) carries the request's serial number. */
    public static String makeCallBack(String caller, String called, String callerSerNum, String calledSerNum,
                                      String userData, int type) {
        int serial;
        synchronized (IVoIPNative.class) {
            serial = ++lastId;
        }
        boolean reachable = ECDevice.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS
                && caller.length() > 0 && called.length() > 0;
        deliver(null, 0, 14, null, String.valueOf(serial), reachable ? 200 : REASON_UNREACHABLE);
        return NativeResult.format(0, serial);
    }

    private static synchronized String nextId(String prefix) {
        return prefix + SystemClock.uptimeMillis() + "-" + (++lastId);
    }

    private static void report(String callId, long delayMillis, int event, int state) {
        deliver(callId == null ? null : callId.intern(), delayMillis, event, callId, null, state);
    }

    private static void deliver(Object token, long delayMillis, final int event, final String callId,
                                final String message, final int state) {
        final VoIPCallService target;
        synchronized (IVoIPNative.class) {
            target = service;
        }
        if (target == null) {
            LogUtil.error(TAG, "no service bound, event %d dropped", event);
            return;
        }
        network().postAtTime(new Runnable() {
            @Override
            public void run() {
                target.onVoIPServiceCallback(event, callId, message, state);
            }
        }, token, SystemClock.uptimeMillis() + delayMillis);
    }

    private static void cancel(String callId) {
        if (callId != null) {
            // Posted under the interned id, so any equal id finds them.
            network().removeCallbacksAndMessages(callId.intern());
        }
    }

    private static synchronized Handler network() {
        if (network == null) {
            network = new Handler(Looper.getMainLooper());
        }
        return network;
    }
}
