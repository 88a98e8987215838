package com.raldenex.ytx;

import com.yuntongxun.ecsdk.ECDevice;

/**
 * Passed to ECDevice.logout; the logout result is not acted on here.
 */
class LogoutCallback implements ECDevice.OnLogoutListener {
    final YtxConnectionManager manager;

    LogoutCallback(YtxConnectionManager ytxConnectionManager) {
        manager = ytxConnectionManager;
    }

    @Override
    public void onLogout() {

    }
}
