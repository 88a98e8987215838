// Stand-in for the cloud communications SDK core: ends the call when the engine has not reported its release in time.
package com.yuntongxun.ecsdk.core.call;

final class ReleaseTimeoutRunnable implements Runnable {
    final VoIPCallService service;

    ReleaseTimeoutRunnable(VoIPCallService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.onCallReleased(service.getCallId());
    }
}
