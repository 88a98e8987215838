package com.raldenex.ytx;

import com.yuntongxun.ecsdk.ECDevice;

/**
 * Passed to ECDevice.logout; hands the logout on to the manager, which marks itself disconnected.
 */
class LogoutCallback implements ECDevice.OnLogoutListener {
    final YtxConnectionManager manager;

    LogoutCallback(YtxConnectionManager ytxConnectionManager) {
        manager = ytxConnectionManager;
    }

    @Override
    public void onLogout() {
        manager.onLogout();
    }
}
