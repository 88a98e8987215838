// Stand-in for the cloud communications SDK core: tells the listener of a two-way callback's outcome, on the UI thread.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.platformtools.PlatformUtil;

final class MakeCallBackResultRunnable implements Runnable {
    final VoIPCallService service;
    final ECVoIPCallManager.OnMakeCallBackListener listener;
    final int errorCode;
    final String caller;
    final String called;

    MakeCallBackResultRunnable(VoIPCallService service, ECVoIPCallManager.OnMakeCallBackListener listener, int errorCode,
            String caller, String called) {
        this.service = service;
        this.listener = listener;
        this.errorCode = errorCode;
        this.caller = caller;
        this.called = called;
    }

    @Override
    public void run() {
        listener.onMakeCallback(PlatformUtil.buildError(errorCode), caller, called);
    }
}
