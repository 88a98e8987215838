/*
 * Completion listener that LogoutDialogListener passes to ECDevice.logout; its onLogout does
 * nothing, so no further work follows the SDK logout.
 */
package com.raldenex.activity;

import com.yuntongxun.ecsdk.ECDevice.OnLogoutListener;

class LogoutCallback implements OnLogoutListener {
	LogoutDialogListener parent;
	LogoutCallback(LogoutDialogListener parent) {
		this.parent = parent;
	}
	@Override
	public void onLogout() {

	}
}
