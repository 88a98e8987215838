// Stand-in for the cloud communications SDK: the VoIP call manager. It hands calls to the SDK
// core's VoIPCallService, whose native engine (a stand-in too) plays the far side.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.call.VoIPCallService;

public class ECVoIPCallManager {

    /** The native engine receives ordinal(): VOICE 0, VIDEO 1. */
    public enum CallType {
        VOICE, VIDEO
    }

    public enum ECCallDirect {
        EC_OUTGOING, EC_INCOMING
    }

    public enum ECCallState {
        ECCALL_PROCEEDING, ECCALL_ALERTING, ECCALL_ANSWERED, ECCALL_PAUSED, ECCALL_PAUSED_BY_REMOTE,
        ECCALL_RELEASED, ECCALL_FAILED
    }

    public static class VoIPCall {
        public String callId;
        public ECCallState callState;
        public CallType callType;
        public String caller;
        public String called;
        public ECCallDirect direct;
        public int reason;
    }

    public interface OnVoIPListener {
        void onCallEvents(VoIPCall call);

        void onDtmfReceived(String callId, char dtmf);

        void onSwitchCallMediaTypeRequest(String callId, CallType callType);

        void onSwitchCallMediaTypeResponse(String callId, CallType callType);

        void onVideoRatioChanged(VideoRatio ratio);
    }

    /** A two-way callback: the cloud calls the caller, then the called. */
    public static class CallBackEntity {
        public String caller;
        public String called;
        public String callerSerNum;
        public String calledSerNum;
    }

    public interface OnMakeCallBackListener {
        void onMakeCallback(ECError error, String caller, String called);
    }

    private final VoIPCallService service;

    ECVoIPCallManager(VoIPCallService service) {
        this.service = service;
    }

    public void setOnVoIPCallListener(OnVoIPListener listener) {
        service.setVoIPListener(listener);
    }

    public String makeCall(CallType callType, String called) {
        return service.makeCall(callType, called);
    }

    public void acceptCall(String callId) {
        service.acceptCall(callId);
    }

    public void rejectCall(String callId, int reason) {
        service.rejectCall(callId, reason);
    }

    public void releaseCall(String callId) {
        service.releaseCall(callId);
    }
}
