/*
 * Turns one native call event into an ECVoIPCallManager.VoIPCall and hands it to the service's
 * OnVoIPListener on the UI thread. The constructor runs on the posting thread. It copies the call
 * fields, the direction and the mapped state into a snapshot. Later changes to the shared CallInfo
 * or to isIncomingCall therefore don't alter an event that is already queued. run only reads the
 * listener and passes that snapshot to it.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;

final class CallEventRunnable implements Runnable {


    final VoIPCallService service;
    // 通话事件类型
    private int event;
    // 通话信息，可能为空值
    private CallInfo callInfo;
    // 状态改变原因
    private int reason;
    private ECVoIPCallManager.VoIPCall call;

    public CallEventRunnable(VoIPCallService service, int event, CallInfo callInfo, int reason) {
        this.service = service;
        this.event = event;
        this.callInfo = callInfo;
        this.reason = reason;

        ECVoIPCallManager.VoIPCall voipcall = new ECVoIPCallManager.VoIPCall();
        // CallInfo is null on the busy path of makeCallOfType. In that case caller, callId, called
        // and callType stay unset on the snapshot.
        if (this.callInfo != null) {
            voipcall.caller = this.callInfo.caller;
            voipcall.callId = this.callInfo.callId;
            voipcall.called = this.callInfo.called;
            voipcall.callType = this.callInfo.callType;
        }
        voipcall.direct = VoIPCallService.isIncomingCall ? ECVoIPCallManager.ECCallDirect.EC_INCOMING : ECVoIPCallManager.ECCallDirect.EC_OUTGOING;
        ECVoIPCallManager.ECCallState callState = null;
        // Event codes 2 and 3 both map to ALERTING. Codes 8, 9 and any other value fall to default
        // and leave callState null, and the event is still delivered.
        switch (event) {
            case 1:
                callState = ECVoIPCallManager.ECCallState.ECCALL_FAILED;
                break;
            case 2:
            case 3:
                callState = ECVoIPCallManager.ECCallState.ECCALL_ALERTING;
                break;
            case 4:
                callState = ECVoIPCallManager.ECCallState.ECCALL_ANSWERED;
                break;
            case 5:
                callState = ECVoIPCallManager.ECCallState.ECCALL_PAUSED;
                break;
            case 6:
                callState = ECVoIPCallManager.ECCallState.ECCALL_PAUSED_BY_REMOTE;
                break;
            case 7:
                callState = ECVoIPCallManager.ECCallState.ECCALL_RELEASED;
                break;
            case 10:
                callState = ECVoIPCallManager.ECCallState.ECCALL_PROCEEDING;
                break;
            default:
                callState = null;
                com.yuntongxun.ecsdk.core.log.LogUtil.error(
                        VoIPCallService.TAG, "handle callState error , event %d", event);
                break;
        }
        voipcall.callState = callState;
        voipcall.reason = this.reason;
        this.call = voipcall;
    }

    @Override
    public void run() {

        // The listener is read when the runnable runs, not when it was built. If reset clears it
        // in between, the event is dropped.
        ECVoIPCallManager.OnVoIPListener listener = service.voipListener;
        if (listener == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.debug(VoIPCallService.TAG, "notify UI error , callback null.");
            return;
        }
        listener.onCallEvents(call);
        com.yuntongxun.ecsdk.core.log.LogUtil.debug(VoIPCallService.TAG, "notify UI success , call event %d", event);
    }
}
