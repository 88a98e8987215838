/*
 * Cancel button of the settings page's logout confirmation dialog; it only dismisses the dialog,
 * so the session and stored data stay as they are.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

/**
 * 个人设置页面退出，取消菜单的监听事件
 * 
 */
class CancelDialogListener3 implements DialogInterface.OnClickListener {
	MySettingActivity activity;
	CancelDialogListener3(MySettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}		
}
