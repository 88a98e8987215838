// Stand-in for the cloud communications SDK core: tells the VoIP listener of a DTMF key from the far side, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;

final class DtmfRunnable implements Runnable {
    final VoIPCallService service;
    final String callId;
    final char dtmf;

    DtmfRunnable(VoIPCallService service, String callId, char dtmf) {
        this.service = service;
        this.callId = callId;
        this.dtmf = dtmf;
    }

    @Override
    public void run() {
        ECVoIPCallManager.OnVoIPListener listener = service.voipListener;
        if (listener != null) {
            listener.onDtmfReceived(callId, dtmf);
        }
    }
}
