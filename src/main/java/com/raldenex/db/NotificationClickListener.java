/*
 * Handles a notification dialog button. It dismisses the dialog, clears every notification posted
 * through JPushInterface, and then opens a screen chosen by the static message type held in
 * MyReceiver.
 */
package com.raldenex.db;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.raldenex.activity.LeaveMsgActivity;
import com.raldenex.activity.MainActivity;

class NotificationClickListener implements DialogInterface.OnClickListener {
	
	final MyReceiver receiver;
	final Activity activity;
	
	NotificationClickListener(MyReceiver receiver, Activity activity) {
		this.receiver = receiver;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		cn.jpush.android.api.JPushInterface.clearAllNotifications(activity);
		
		// Type "3" opens MainActivity with currentItem 1. Type "4" opens LeaveMsgActivity with the
		// message id as orderId and the username as name. Any other type only dismisses the dialog
		// and clears notifications.
		if("3".equals(MyReceiver.messageType)){
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("currentItem", 1);
			activity.startActivity(intent);
		}else if("4".equals(MyReceiver.messageType)){
			Intent intent = new Intent(activity, LeaveMsgActivity.class);
			intent.putExtra("orderId", MyReceiver.messageId);
			intent.putExtra("name", MyReceiver.messageUsername);
			activity.startActivity(intent);
		}
	}

}
