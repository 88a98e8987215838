// Stand-in for the cloud communications SDK core: tells the VoIP listener of a media switch request or response, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;

final class SwitchMediaTypeRunnable implements Runnable {
    final VoIPCallService service;
    final boolean request;
    final String callId;
    final ECVoIPCallManager.CallType callType;

    SwitchMediaTypeRunnable(VoIPCallService service, boolean request, String callId, ECVoIPCallManager.CallType callType) {
        this.service = service;
        this.request = request;
        this.callId = callId;
        this.callType = callType;
    }

    @Override
    public void run() {
        ECVoIPCallManager.OnVoIPListener listener = service.voipListener;
        if (listener == null) {
            return;
        }
        if (request) {
            listener.onSwitchCallMediaTypeRequest(callId, callType);
        } else {
            listener.onSwitchCallMediaTypeResponse(callId, callType);
        }
    }
}
