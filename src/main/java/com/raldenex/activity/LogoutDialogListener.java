/*
 * Confirm button of the settings page's logout dialog: it unbinds push, clears the stored doctor
 * id and cookies, closes the database helper and opens the login screen.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

import com.push.client.PushAliasSetter;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.PrefsHelper;
import com.yuntongxun.ecsdk.ECDevice;

/**
 * 个人设置页面退出，确认菜单的监听事件
 * 
 */
class LogoutDialogListener implements DialogInterface.OnClickListener {
	MySettingActivity activity;
	LogoutDialogListener(MySettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.unbindPush();
		// 退出时的操作，注销推送，删除sp中保存的id值，清除cookies的内容
		PrefsHelper.putString(activity, "doctorid",
				"");
		HttpHelper.clearCookies(activity);
		// The activity's database helper is closed here, so the activity must not use it after
		// logout.
		activity.dbHelper.close();
		ActivityNavigator.startActivity(activity,
				LoginActivity.class);
		// 退出账户后，要去退出ECDevice对象,接口定义说明：SDK业务注销。
		ECDevice.logout(new LogoutCallback(this));
		// The SDK logout is started after navigation, and LogoutCallback ignores its completion,
		// so neither the alias clearing nor the login screen waits for it.
		PushAliasSetter.clearAlias();

	}		
}
