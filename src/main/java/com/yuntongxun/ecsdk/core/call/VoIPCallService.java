/*
 * Runs one voice or video call at a time over the native VoIP engine and turns its callbacks into
 * app events. Outgoing calls go through makeCallOfType into IVoIPNative. The engine reports back
 * through onVoIPServiceCallback, which routes each event code to handlers that update runningType,
 * the tracked call id lists and the shared CallInfo, then send the event through
 * dispatchCallEvent. That method first offers the event to an optional PreTreatmentListener;
 * otherwise, for VoIP only, it plays tones and posts a CallEventRunnable to the UI thread.
 * Instances must come from create, so the native layer knows which object and method to call back.
 */
package com.yuntongxun.ecsdk.core.call;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;
import com.yuntongxun.ecsdk.core.NativeResult;
import com.yuntongxun.ecsdk.core.call.meeting.CallbackRegistry;
import com.yuntongxun.ecsdk.core.call.meeting.VideoRatioParser;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;
import com.yuntongxun.ecsdk.core.media.sound.TonePlayer;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.LinkedList;

public class VoIPCallService extends com.yuntongxun.ecsdk.core.BaseService {

    static final String TAG = com.yuntongxun.ecsdk.core.log.LogUtil.getLogTag(VoIPCallService.class);

    /**
     * Any value except RUNNING_TYPE_NONE makes makeCallOfType refuse new calls and makes the
     * callback reject incoming ones.
     */
    private RunningType runningType = RunningType.RUNNING_TYPE_NONE;
    private volatile boolean isKeepingCall = false;
    /**
     * Static, so it is shared by all instances. CallEventRunnable reads it when built to set the
     * call direction.
     */
    static boolean isIncomingCall = false;

    /**
     * Call ids this service tracks. removeCallId treats a release as belonging to this service
     * only when its id is found in one of these lists.
     */
    private final LinkedList<String> incomingCallIds = new LinkedList<String>();
    private final LinkedList<String> outgoingCallIds = new LinkedList<String>();

    CallInfo callInfo;

    ECVoIPCallManager.OnVoIPListener voipListener;
    /**
     * Required for incoming calls: dispatchIncomingCall refuses them while this is null.
     */
    private PendingIntent callPendingIntent;
    private SurfaceView localVideoView;
    private SurfaceView remoteVideoView;
    private com.yuntongxun.ecsdk.core.account.UserInfoProvider userInfoProvider;
    private PreTreatmentListener preTreatmentListener;
    /**
     * Static, so setCallInterceptor and reset affect every instance. While it is null,
     * handleCallTone plays tones without asking anyone.
     */
    private static CallInterceptor callInterceptor;
    private CallStateListener callStateListener;

    /**
     * Posted with a 10 second delay by releaseCall and cancelled in onCallReleased.
     */
    public Runnable releaseTimeoutRunnable = new ReleaseTimeoutRunnable(this);
    /**
     * Field initializers run after super(context), so the context stored by BaseService is already
     * available here.
     */
    private TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    private TonePlayer tonePlayer = com.yuntongxun.ecsdk.core.CoreManager.getInstance().getTonePlayer();

    private VoIPCallService(Context context) {
        super(context);
    }

    /**
     * The native engine is set up before the service is built and registered. The JNI signature
     * string must match onVoIPServiceCallback(int, String, String, int); changing that method's
     * name or parameters stops native callbacks from reaching it.
     */
    public static VoIPCallService create(Context context) {
        IVoIPNative.setDtxEnabled(true);
        VoIPEngine.init();
        VoIPCallService service = new VoIPCallService(context);
        IVoIPNative.setVoIPCallBackParams(service, "onVoIPServiceCallback", "(ILjava/lang/String;Ljava/lang/String;I)V");
        return service;
    }

    /**
     * Maps an event code to ring control. Codes 4 and 7 stop the ring, 3 starts the outgoing ring,
     * and 2 starts the incoming ring. Code 1 stops any ring and plays the busy tone, but only for
     * reasons 175486 or 175603. Each start is skipped when the interceptor declines it. A null
     * tonePlayer, as after reset, makes this do nothing.
     */
    private void handleCallTone(int type, int reason) {
        if (null == this.tonePlayer)
            return;

        if (type == 4
                || type == 7) {
            this.tonePlayer.stopRing();
        } else if (type == 3) {
            if (callInterceptor == null || callInterceptor.shouldPlayOutgoingTone()) {
                this.tonePlayer.startRing(TonePlayer.ToneType.OUTGOING, new OutgoingToneListener(this));
            }
        } else if (type == 2) {
            if (callInterceptor == null || (callInterceptor != null && callInterceptor.shouldPlayIncomingTone())) {
                this.tonePlayer.startRing(TonePlayer.ToneType.INCOMING, new IncomingToneListener(this));
            }
        } else if (type == 1) {
            this.tonePlayer.stopRing();
            if (callInterceptor == null || (callInterceptor != null && callInterceptor.shouldPlayBusyTone())) {
                if (reason == 175486 || reason == 175603) {
                    // This sets runningType back to VoIP even right after onCallFailed has cleared
                    // it, so makeCallOfType reports busy while this value holds.
                    this.runningType = RunningType.RUNNING_TYPE_VoIP;
                    this.tonePlayer.playTone(TonePlayer.ToneType.BUSY, new BusyToneListener(this));
                }
            }
        }
    }

    /**
     * The native side receives rotate.ordinal(), so the order of the Rotate constants must stay
     * stable.
     */
    public static void selectCamera(int cameraIndex, int videoFormat, int videoMod, ECVoIPSetupManager.Rotate rotate, boolean force) {
        com.yuntongxun.ecsdk.core.log.LogUtil.info(
                TAG, "[selectCamera] cameraIndex: %d , capabilityIndex: %d , fps: %d , rotate: %s ,  force: %B"
                , cameraIndex, videoFormat, videoMod, rotate, force);
        IVoIPNative.selectCamera(cameraIndex, videoFormat, videoMod, rotate.ordinal(), force);
    }

    /**
     * A null userInfo is ignored. Otherwise the nickname and phone number are stored statically in
     * CallUserInfoStore.
     */
    public static void setUserInfo(VoIPCallUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        final String nickName = userInfo.getNickName();
        final String phoneNumber = userInfo.getPhoneNumber();
        com.yuntongxun.ecsdk.core.call.info.CallUserInfoStore.setNickName(nickName);
        com.yuntongxun.ecsdk.core.call.info.CallUserInfoStore.setPhoneNumber(phoneNumber);
        com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "set user info nickname %s , phone %s ", nickName, phoneNumber);
    }

    public static void setCallInterceptor(CallInterceptor interceptor) {
        callInterceptor = interceptor;
    }

    /**
     * 音视频电话异常处理
     */
    private boolean notifyCallError(CallInfo callInfo, int errorCode) {
        // Passes a null running type, so dispatchCallEvent falls back to the current runningType
        // and delivers event 1 only when that type is VoIP.
        return dispatchCallEvent(null, 1, callInfo, errorCode);
    }

    /**
     * 通话事件分发，事件分发优先级：1.会议 2.语音视频
     */
    private boolean dispatchCallEvent(RunningType runningType, int eventType, int reason) {
        return dispatchCallEvent(runningType, eventType, callInfo, reason);
    }

    /**
     * 通话事件分发，事件分发优先级：1.会议 2.语音视频
     */
    private boolean dispatchCallEvent(RunningType runningType, int eventType, CallInfo call, int reason) {
        // 事件预处理，可拦截通话事件
        if (this.preTreatmentListener != null) {
            // Translates native event codes to the meeting layer's codes: 1 to 5, 3 to 3, 4 to 4,
            // 7 to 6 and 10 to 2. Any other event, such as 5, is offered as -1.
            int type = -1;
            switch (eventType) {
                case 1:
                    type = 5;
                    break;
                case 3:
                    type = 3;
                    break;
                case 4:
                    type = 4;
                    break;
                case 7:
                    type = 6;
                    break;
                case 10:
                    type = 2;
                    break;
            }
            // A true return means the meeting layer consumed the event, so no tone plays and no
            // VoIP event is posted.
            if (this.preTreatmentListener.onMeetingEvent(type, reason)) {
                com.yuntongxun.ecsdk.core.log.LogUtil.debug(
                        TAG, "dispatch call event for meeting .");
                return true;
            }
        }

        boolean isSendEvent = false;
        // Callers that have already cleared the field pass the type they captured beforehand, as
        // onCallFailed and onCallReleased do.
        if (runningType == null) {
            runningType = this.runningType;
        }
        // Only VoIP calls reach the UI listener. Any other running type returns false after the
        // pre-treatment step.
        if (runningType == RunningType.RUNNING_TYPE_VoIP) {
            // 通话提示音
            handleCallTone(eventType, reason);
            ECHandlerHelper.postRunnOnUI(new CallEventRunnable(this, eventType, call, reason));
            isSendEvent = true;
            com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "dispatch call event for voip .");
        }
        return isSendEvent;
    }

    /**
     * 音视频来电通知
     */
    private boolean dispatchIncomingCall(String[] remoteMember) {
        boolean isSendEvent = false;
        // The callback fills callInfo with the caller and call id just before calling here. If
        // either is missing, nothing is sent.
        if (callInfo == null || com.yuntongxun.ecsdk.platformtools.StringUtil.isNullOrEmpty(callInfo.caller)
                || com.yuntongxun.ecsdk.platformtools.StringUtil.isNullOrEmpty(callInfo.callId)) {
            if (callInfo != null) {
                com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "dispatch incoming call error caller %s , callId %s "
                        , callInfo.caller, callInfo.callId);
            } else {
                com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "dispatch incoming call error caller null , callId null ");
            }
            return isSendEvent;
        }

        // Without a PendingIntent the app gets no notice of the call. Returning false makes the
        // callback roll back its incoming-call state.
        if (this.callPendingIntent == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "Call PendingIntent null , then ignore.");
            return false;
        }

        Intent intent = new Intent();
        intent.putExtra("com.ccp.phone.call_type", callInfo.callType);
        intent.putExtra("com.ccp.phone.callId", callInfo.callId);
        intent.putExtra("com.ccp.phone.caller", callInfo.caller);

        if (remoteMember != null) {
            intent.putExtra("com.ccp.phone.remote", remoteMember);
            com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG, " get remote caller params: %s",
                    com.yuntongxun.ecsdk.platformtools.StringUtil.join(remoteMember, ","));
        }

        // The incoming ring starts only after send succeeds. A cancelled intent returns false with
        // no ring.
        try {
            callPendingIntent.send(context, 0, intent);
            handleCallTone(2, 200);
            isSendEvent = true;
        } catch (PendingIntent.CanceledException ex) {
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, ex, "got an PendingIntent.CanceledException");
        }

        return isSendEvent;
    }

    final void onCallFailed(String callId, int reason) {
        // The pre-treatment listener's type is read first, then captured, and then the field is
        // cleared. The failure is dispatched under the type the call had, while the service is
        // already idle for the next call.
        updateRunningType();
        isKeepingCall = false;
        RunningType runningType = this.runningType;
        this.runningType = RunningType.RUNNING_TYPE_NONE;
        // Failures for any call id other than the current one are only logged.
        if (callInfo != null && callId != null && callId.equals(callInfo.callId)) {
            dispatchCallEvent(runningType, 1, reason);
        } else {
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "Could not handle call fail event " +
                            ", current call id %s fail id %s "
                    , callInfo == null ? "" : callInfo.callId, callId);
        }
    }

    final void onCallReleased(String callId) {
        // Cancels the 10 second timeout armed by releaseCall, because the engine has now confirmed
        // the release.
        ECHandlerHelper.removeCallbacksRunnOnUI(releaseTimeoutRunnable);
        com.yuntongxun.ecsdk.core.call.info.CallUserInfoStore.onCallReleased();
        updateRunningType();
        com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "onCallReleased :: call id %s", callId);
        // A release counts as this service's only if its id was tracked in either list. Otherwise
        // the tone, isKeepingCall and callInfo are left untouched.
        boolean isUpwards = removeCallId(callId);
        com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "onCallReleased:: call id %s , isUpwards %B", callId, isUpwards);
        if (isUpwards) {
            handleCallTone(7, 200);
            isKeepingCall = false;
            com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG, "onCallReleased:: Being release runningType %s ", runningType.getDescription());
            // The type is captured and the field cleared before dispatching, so the service is
            // already idle when the release event reaches any listener.
            if (runningType != RunningType.RUNNING_TYPE_NONE) {
                RunningType type = runningType;
                runningType = RunningType.RUNNING_TYPE_NONE;
                dispatchCallEvent(type, 7, 200);
            }
            // reset keeps lastCallTime, so the 2 second redial guard in makeCallOfType still
            // applies after a release.
            if (callInfo != null) {
                callInfo.reset();
            }
        }
    }

    /**
     * Reports whether callId was tracked. On a match it clears the whole list it was found in, not
     * just that entry. Each list is scanned under its own lock. Any exception during the scan
     * counts as a match, so release handling still runs.
     */
    private boolean removeCallId(String callId) {
        boolean isUpwards = false;
        try {
            synchronized (incomingCallIds) {
                if (incomingCallIds.size() > 0) {
                    for (String callComingId : incomingCallIds) {
                        if (callComingId.equals(callId)) {
                            incomingCallIds.clear();
                            isUpwards = true;
                            com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG,
                                    "onCallReleased:: removed incoming call id success, it's call id: %s, size = %d", callId, incomingCallIds.size());
                        } else {
                            com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG, "onCallReleased:: removed incoming call id failed, it's no equals, call id: %s , first = %s", callId, callComingId);
                        }
                    }
                }
            }
            synchronized (outgoingCallIds) {
                if (outgoingCallIds.size() > 0) {
                    for (String callGoId : outgoingCallIds) {
                        if (callGoId.equals(callId)) {
                            outgoingCallIds.clear();
                            isUpwards = true;
                            com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG, "onCallReleased:: removed outgoing call id success, it's call id: %s, size = %d", callId, outgoingCallIds.size());
                        } else {
                            com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG, "onCallReleased:: removed outgoing call id failed, it's no equalscall id: %s , first = %s", callId, callGoId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            isUpwards = true;
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, e, "get Exception ");
        }
        return isUpwards;
    }

    private boolean setOutgoingVoIPCallId(String callId) {
        boolean success = false;
        // Outgoing ids are recorded only while a running type is set; makeCallOfType sets it
        // before calling here.
        if (com.yuntongxun.ecsdk.platformtools.StringUtil.isNullOrEmpty(callId) || runningType == null || runningType == RunningType.RUNNING_TYPE_NONE) {
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "setOutgoingVoIPCallId :: error put outgoingCallIDArray %s , %s", callId, outgoingCallIds);
            return success;
        }
        synchronized (outgoingCallIds) {
            if (!TextUtils.isEmpty(callId)) {
                success = outgoingCallIds.add(callId);
                com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "setOutgoingVoIPCallId :: add callId in outgoingCallIDArray %s , %s", callId, outgoingCallIds);
                return success;
            }
        }
        com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "setOutgoingVoIPCallId :: error put outgoingCallIDArray %s , %s", callId, outgoingCallIds);
        return success;
    }

    private boolean setIncomingVoIPCallId(String callId) {
        boolean success = false;
        if (com.yuntongxun.ecsdk.platformtools.StringUtil.isNullOrEmpty(callId)) {
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "setIncomingVoIPCallId :: error put incomingCallIDArray %s , %s", callId, incomingCallIds);
            return success;
        }

        synchronized (incomingCallIds) {
            // Only one incoming call is tracked. If one is already held, the new id is released
            // through releaseCall, which also arms the release timeout, and false is returned.
            if (incomingCallIds.size() > 0) {
                releaseCall(callId);
            } else {
                success = incomingCallIds.add(callId);
                com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "setIncomingVoIPCallId :: add callId in incomingCallIDArray %s , %s", success, incomingCallIds);
            }
        }
        return success;
    }

    public static CameraInfo[] getCameraInfo() {
        return IVoIPNative.getCameraInfo();
    }

    private void updateRunningType() {
        if (preTreatmentListener != null) {
            // When a pre-treatment listener is set, its answer replaces the local runningType
            // outright.
            runningType = preTreatmentListener.getRunningType();
        }
    }

    private void resetCallInfo() {
        // One CallInfo is reused for the service's life and created lazily. After reset() nulls
        // it, a new one is built here.
        if (callInfo == null) {
            callInfo = new CallInfo(this);
        }
        callInfo.reset();
    }

    /**
     * An off-hook system phone state counts as busy. After reset() the manager is null, so this
     * returns false.
     */
    private boolean isHoldSystemCall() {
        if (telephonyManager == null) {
            return false;
        }
        int callState = telephonyManager.getCallState();
        return callState == TelephonyManager.CALL_STATE_OFFHOOK;
    }

    public final String makeCall(ECVoIPCallManager.CallType callType, String called) {
        com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "makeCall:: callType %s , called %s ", callType.name(), called);
        return makeCallOfType(callType, called, RunningType.RUNNING_TYPE_VoIP);
    }

    /**
     * Refuses the call with event 1 when busy. A set running type dispatches under that type with
     * reason 170486; a kept call or an active system call goes through notifyCallError. Otherwise
     * it records the call, applies a 2 second redial guard and asks the native engine for a call
     * id. Every refused path returns null.
     */
    protected final String makeCallOfType(ECVoIPCallManager.CallType callType, String called, RunningType runningType) {
        String callId = null;
        if (this.runningType != RunningType.RUNNING_TYPE_NONE) {
            com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "call busy ,runningType %s , callId %s", this.runningType.getDescription(), getCallId());
            dispatchCallEvent(this.runningType, 1, null, 170486);
        } else if (isKeepingCall || isHoldSystemCall()) {
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "call busy isKeepingCall %B , isHoldSystemCall %B", isKeepingCall, isHoldSystemCall());
            notifyCallError((CallInfo) null, 170486);
        } else {
            // CallInfo is reset before the guard, so a redial the guard rejects still overwrites
            // caller, called and type.
            resetCallInfo();
            if (userInfoProvider != null) {
                callInfo.caller = userInfoProvider.getAccount();
            }
            callInfo.called = called;
            callInfo.callType = callType;
            // 做了个防手贱机制
            if (Math.abs(System.currentTimeMillis() - callInfo.lastCallTime) > 2000) {
                // Only accepted attempts update the timestamp, so rapid retries don't push the
                // window forward.
                callInfo.lastCallTime = System.currentTimeMillis();
                if (callType == ECVoIPCallManager.CallType.VIDEO) {
                    // A video call reuses the local view saved by setVideoViews. Without one, the
                    // call goes ahead with no local view set.
                    if (localVideoView != null) {
                        IVoIPNative.setVideoView(localVideoView, null);
                        com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG, " video view has been setting.");
                    } else {
                        com.yuntongxun.ecsdk.core.log.LogUtil.warn(TAG, " video view is null.");
                    }
                }

                com.yuntongxun.ecsdk.core.call.info.CallUserInfoStore.prepareCall();
                // The running type is set before the native call so that setOutgoingVoIPCallId,
                // which requires it, can record the id.
                this.runningType = runningType;
                if (null != callInterceptor) {
                    CallInterceptor.setIncomingCall(false);
                }
                // The native side receives the CallType ordinal, so the constant order in CallType
                // matters.
                int type = callType.ordinal();
                com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "nativeMakeCall callType %d , called %s", type,
                        com.yuntongxun.ecsdk.platformtools.StringUtil.nullToEmpty(called));
                callId = IVoIPNative.makeCall(type, called);
                callInfo.callId = callId;
                // Set before success is known, so the CallEventRunnable built for a failure
                // reports the outgoing direction.
                isIncomingCall = false;
                com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG, "makeCallByRunningType callId %s , runningType %s", callId, this.runningType.getDescription());
                // The type is cleared only after notifyCallError. The error is dispatched while
                // the type is still VoIP, so it reaches the listener.
                if (com.yuntongxun.ecsdk.platformtools.StringUtil.isNullOrEmpty(callId)) {
                    notifyCallError(callInfo, 170009);
                    this.runningType = RunningType.RUNNING_TYPE_NONE;
                } else {
                    setOutgoingVoIPCallId(callId);
                    com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "makeCallByRunningType success , callId : %s , runningType %s", callId, this.runningType.getDescription());
                }
            } else {
                // 2秒内重复呼叫不处理
                notifyCallError(callInfo, 170020);
            }
        }
        return callId;
    }


    /**
     * Drops all listeners, views, tracked ids and the current call. Because the interceptor is
     * static, it is cleared for every instance. Afterwards tones and system-call checks are
     * skipped, because tonePlayer and telephonyManager are null.
     */
    public final void reset() {
        isKeepingCall = false;
        isIncomingCall = false;
        com.yuntongxun.ecsdk.core.call.info.CallUserInfoStore.reset();
        if (incomingCallIds != null) {
            incomingCallIds.clear();
        }
        if (outgoingCallIds != null) {
            outgoingCallIds.clear();
        }
        telephonyManager = null;
        callInfo = null;
        userInfoProvider = null;
        voipListener = null;
        callPendingIntent = null;
        localVideoView = null;
        remoteVideoView = null;
        preTreatmentListener = null;
        callInterceptor = null;
        tonePlayer = null;
    }


    public final void setPendingIntent(PendingIntent pendingIntent) {
        this.callPendingIntent = pendingIntent;
    }

    // --------------------------------- logic method ---------------------------------------- //

    public final void makeCallBack(ECVoIPCallManager.CallBackEntity entity, ECVoIPCallManager.OnMakeCallBackListener onMakeCallBackListener) {
        // Used when entity is null. It is replaced by the native status code when registration
        // fails.
        int errorCode = 170009;
        if (entity != null) {
            NativeResult status = NativeResult.parse(IVoIPNative.makeCallBack(
                    com.yuntongxun.ecsdk.platformtools.StringUtil.nullToEmpty(entity.caller),
                    com.yuntongxun.ecsdk.platformtools.StringUtil.nullToEmpty(entity.called),
                    com.yuntongxun.ecsdk.platformtools.StringUtil.nullToEmpty(entity.callerSerNum),
                    com.yuntongxun.ecsdk.platformtools.StringUtil.nullToEmpty(entity.calledSerNum), "", 0));
            // On success the listener waits in CallbackRegistry until event 14 brings its serial
            // number back.
            boolean register = CallbackRegistry.register(status, new CallbackRegistry.Entry(entity, onMakeCallBackListener));
            if (register) {
                com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "make callback success serialNumber %d ", status.getSerialNumber());
                return;
            }
            errorCode = status.getErrorCode();
        }

        if (onMakeCallBackListener == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "notify ui error , listener null");
            return;
        }
        final ECVoIPCallManager.OnMakeCallBackListener callBackListener = onMakeCallBackListener;
        final String caller = entity != null ? entity.caller : null;
        final String called = entity != null ? entity.called : null;
        // Errors reach the listener on the UI thread after a 500 ms delay, never synchronously
        // from this call.
        ECHandlerHelper.postDelayedRunnOnUI(new MakeCallBackErrorRunnable(this, callBackListener, errorCode, caller, called), 500);
    }

    // --------------------------------- set & get  ---------------------------------------- //

    public final void setVoIPListener(ECVoIPCallManager.OnVoIPListener listener) {
        voipListener = listener;
    }

    /**
     * Replaces the TonePlayer used by handleCallTone; null turns tone handling off.
     */
    public final void setCallEventDispatcher(TonePlayer call) {
        tonePlayer = call;
    }

    public final void setCallStateListener(CallStateListener listener) {
        callStateListener = listener;
    }

    public final void setPreTreatmentListener(PreTreatmentListener listener) {
        preTreatmentListener = listener;
    }

    public final void setUserInfoProvider(com.yuntongxun.ecsdk.core.account.UserInfoProvider provider) {
        userInfoProvider = provider;
    }

    /**
     * Both arguments must be SurfaceView instances and the local one non-null, since both are cast
     * and the local one's class name is logged. The native layer receives both views in one call.
     */
    public final void setVideoViews(Object localVideoView, Object remoteVideoView) {
        com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG, "[setVideoView] view: " + localVideoView.getClass().getSimpleName());
        this.localVideoView = (SurfaceView) localVideoView;
        this.remoteVideoView = (SurfaceView) remoteVideoView;
        IVoIPNative.setVideoView(localVideoView, this.remoteVideoView);
    }

    /**
     * isKeepingCall is cleared in both branches. An empty id reports a release at once with reason
     * -1. Otherwise the engine is asked to release and a 10 second timeout is armed, which
     * onCallReleased cancels once the engine confirms.
     */
    public final void releaseCall(String callId) {
        isKeepingCall = false;
        if (com.yuntongxun.ecsdk.platformtools.StringUtil.isNullOrEmpty(callId)) {
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "releaseCall error callId %s ", callId);
            dispatchCallEvent(null, 7, callInfo, -1);
        } else {
            int ret = IVoIPNative.releaseCall(callId, 0);
            com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "releaseCall ret %d , callId %s ", ret, callId);
            ECHandlerHelper.postDelayedRunnOnUI(releaseTimeoutRunnable, 10 * 1000);
        }
    }

    public final void rejectCall(String callId, int reason) {
        if (com.yuntongxun.ecsdk.platformtools.StringUtil.isNullOrEmpty(callId)) {
            isKeepingCall = false;
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "rejectCall error callid %s ", callId);
            // Unlike releaseCall, a non-empty id leaves isKeepingCall as it is and arms no
            // timeout.
            dispatchCallEvent(runningType, 7, callInfo, -1);
        } else {
            int rejectReason = reason;
            // Only 175486 and 486 pass through; every other reason becomes 175603. Example: the
            // callback's refusal path passes 170486, so the engine receives 175603.
            if (175486 != reason && 486 != reason) {
                rejectReason = 175603;
            }
            int ret = IVoIPNative.rejectCall(callId, rejectReason);
            com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "rejectCall ret %d , callId %s , reason %d ", ret, callId, rejectReason);
            com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "rejectCall ret %d , callId %s , reason %d ", ret, callId, reason);
        }
    }

    public final com.yuntongxun.ecsdk.core.account.UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public final void acceptCall(String callId) {
        // Accepting needs callInfo, whose callType ordinal is sent to the engine with the id.
        if (com.yuntongxun.ecsdk.platformtools.StringUtil.isNullOrEmpty(callId) || callInfo == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "acceptCall error callId %s ", callId);
        } else {
            int ret = IVoIPNative.acceptCall(callId, callInfo.callType.ordinal());
            com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "acceptCall ret %d , callId %s , callType %d", ret, callId, callInfo.callType.ordinal());
        }
    }

    public final String getCallId() {
        // Null before the first call and after reset(); reset on CallInfo itself also nulls the id
        // after a release.
        return callInfo == null ? null : callInfo.callId;
    }

    /**
     * True while a call or meeting runs, so new ones are refused.
     */
    public final boolean isBusy() {
        return isCallRunning();
    }

    final CallInfo getCurrentCall() {
        return callInfo;
    }

    /**
     * The running type's description, for logs.
     */
    final String getCurrentTask() {
        return getRunningTypeName();
    }

    protected final boolean isCallRunning() {
        // A null type counts as idle, the same as RUNNING_TYPE_NONE.
        return runningType == null || runningType == RunningType.RUNNING_TYPE_NONE ? false : true;
    }


    protected final String getRunningTypeName() {
        return runningType == null ? "" : runningType.getDescription();
    }


    public final ECVoIPCallManager.CallType getCallType() {
        return callInfo == null ? null : callInfo.callType;
    }

    // --------------------------------- native callback  ---------------------------------------- //

    /**
     * VoIP 底层通过该函数回调通话信息
     */
    public void onVoIPServiceCallback(int event, String callId, String message, int state) {
        // Called by native code through the signature registered in create. callId, message and
        // state carry different data for each event: the caller for 2 and 9, a serial number for
        // 14, a DTMF code for 15 and ratio text for 16. Work meant for the UI listener is posted
        // through ECHandlerHelper.
        com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG,
                "CallService :: event %d ,id %s ,message %s ,state %d ",
                event, com.yuntongxun.ecsdk.platformtools.StringUtil.nullToEmpty(callId), com.yuntongxun.ecsdk.platformtools.StringUtil.nullToEmpty(message), state);
        switch (event) {
            case 1:
                onCallFailed(callId, state);
                break;
            case 2:
            case 9: {
                // Event 9 is a video call and event 2 a voice call; message holds the caller.
                ECVoIPCallManager.CallType callType = event == 9 ? ECVoIPCallManager.CallType.VIDEO : ECVoIPCallManager.CallType.VOICE;
                // The remote members come from CallUserInfoStore as one ';'-separated string and
                // are attached to the incoming intent.
                String[] remoteMember = com.yuntongxun.ecsdk.platformtools.StringUtil.split(com.yuntongxun.ecsdk.core.call.info.CallUserInfoStore.getRemoteMembers(), ";");
                if (com.yuntongxun.ecsdk.platformtools.StringUtil.isNullOrEmpty(callId) || com.yuntongxun.ecsdk.platformtools.StringUtil.isNullOrEmpty(message)) {
                    com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG, "onIncomingCallReceived :: error callType %s or callId %s or caller %s empty , then ignore the call request"
                            , callType.name(), callId, message);
                    return;
                }

                com.yuntongxun.ecsdk.core.log.LogUtil.info(TAG, "onIncomingCallReceived :: callType %s , callId %s , caller %s", callType.name(), callId, message);
                // A call that arrives while another is running, or while a system call is active,
                // is rejected; rejectCall turns 170486 into 175603.
                if (runningType != RunningType.RUNNING_TYPE_NONE) {
                    rejectCall(callId, 170486);
                } else if (isKeepingCall || isHoldSystemCall()) {
                    com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "call busy isKeepingCall %B , isHoldSystemCall %B", isKeepingCall, isHoldSystemCall());
                    rejectCall(callId, 170486);
                } else {
                    // callInfo must be filled before dispatchIncomingCall, which checks it and
                    // copies it into the intent.
                    resetCallInfo();
                    callInfo.caller = message;
                    callInfo.callType = callType;
                    callInfo.callId = callId;
                    isIncomingCall = true;
                    // Because of short-circuiting, the id is tracked only after the intent was
                    // sent and the ring started. If tracking then fails, the state is rolled back
                    // even though the app has already been notified.
                    if (dispatchIncomingCall(remoteMember) && setIncomingVoIPCallId(callId)) {
                        IVoIPNative.enableRingBackTone(callId);
                        runningType = RunningType.RUNNING_TYPE_VoIP;
                        com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "handle incoming call success , runningType %s", runningType.getDescription());
                    } else {
                        runningType = RunningType.RUNNING_TYPE_NONE;
                        com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "handle incoming call error , runningType %s", runningType.getDescription());
                        removeCallId(callId);
                    }
                }
                break;
            }
            case 3:
            case 4:
            case 5:
            case 10:
                // Alerting, answered, paused and proceeding events go straight to dispatch with
                // reason 200 under the current running type.
                dispatchCallEvent(runningType, event, 200);
                break;
            case 7:
                onCallReleased(callId);
                break;
            case 11:
            case 12: {
                boolean request = event == 11;
                if (voipListener != null) {
                    // A state of 1 means video and any other value means voice; request is true
                    // only for event 11.
                    ECVoIPCallManager.CallType callType = state == 1 ? ECVoIPCallManager.CallType.VIDEO : ECVoIPCallManager.CallType.VOICE;
                    ECHandlerHelper.postRunnOnUI(new SwitchMediaTypeRunnable(this, request, callId, callType));
                    com.yuntongxun.ecsdk.core.log.LogUtil.debug(TAG, "notify switch media type request %b , callid %s , callType %s", request, callId, callType);
                } else {
                    com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "notify switch media type error callback null ");
                }
                break;
            }
            case 14: {
                // message carries the serial number registered by makeCallBack. An unparsable
                // value becomes -1 for the lookup.
                CallbackRegistry.Entry callBack = CallbackRegistry.find(com.yuntongxun.ecsdk.platformtools.StringUtil.toInt(message, -1));
                if (callBack != null && callBack.callback instanceof ECVoIPCallManager.OnMakeCallBackListener) {
                    final int errorCode = state;
                    final ECVoIPCallManager.CallBackEntity entity = (ECVoIPCallManager.CallBackEntity) callBack.data;
                    final ECVoIPCallManager.OnMakeCallBackListener callback = (ECVoIPCallManager.OnMakeCallBackListener) callBack.callback;
                    final String caller = entity != null ? entity.caller : null;
                    final String called = entity != null ? entity.called : null;
                    ECHandlerHelper.postRunnOnUI(new MakeCallBackResultRunnable(this, callback, errorCode, caller, called));
                } else {
                    com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "notify ui error , callback %s ", callBack);
                }
                break;
            }
            case 15: { // 媒体层的DTMF事件
                // The DTMF digit arrives as an int in state and is narrowed to a char.
                final char netNumber = (char) state;
                final String currentCallId = callId;
                if (voipListener != null) {
                    ECHandlerHelper.postRunnOnUI(new DtmfRunnable(this, currentCallId, netNumber));
                }
                break;
            }
            case 16: {
                final String ratioParams = message;
                final String callId_t = callId;
                VideoRatio ratio = VideoRatioParser.parse(ratioParams);
                // A null callId or unparsable ratio text is logged and dropped.
                if (callId_t == null || ratio == null) {
                    com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "Ratio change error callId %s , ratio %s ", callId_t, ratioParams);
                    return;
                }
                ratio.setCallId(callId_t);
                // Meeting ratios go only to the pre-treatment listener and never to the VoIP
                // listener, even when the pre-treatment listener declines them.
                if (ratio.isMeeting()) {
                    if (preTreatmentListener == null
                            || (preTreatmentListener != null && !preTreatmentListener.onVideoRatioChanged(ratio))) {
                        com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "dispatch video ratio error , mOnPretreatmentCallEvent %s", preTreatmentListener);
                    }
                    return;
                }
                if (voipListener == null) {
                    com.yuntongxun.ecsdk.core.log.LogUtil.error(TAG, "notify Ratio change error callback null ");
                    return;
                }
                ECHandlerHelper.postRunnOnUI(new VideoRatioRunnable(this, ratio));
                break;
            }
        }
    }

}
