/*
 * Handles JPush broadcast intents. Every broadcast first sets the "isHaveNewMsg" preference and
 * logs all extras, and that logging pass also copies message_type, message_id and message_username
 * from the JSON extra into static fields. The action then picks the branch: a received
 * notification shows a dialog on the current activity when a doctor is logged in, and an opened
 * notification routes to the welcome or main screen depending on that login. Other actions are
 * only logged.
 */
package com.raldenex.db;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.raldenex.activity.MainActivity;
import com.raldenex.activity.WelcomeActivity;
import com.raldenex.application.SkinApplication;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

	private AlertDialog.Builder dialogBuilder;
	/**
	 * Shared by all receiver instances and written only by extrasToString, which overwrites them,
	 * with empty strings for missing keys, each time a broadcast's extra parses as JSON.
	 */
	static String messageType;
	static String messageId;
	static String messageUsername;

	@Override
	public void onReceive(Context context, Intent intent) {

		// Set before the action is checked, so it becomes true for every action, including
		// registration and connection changes.
		PrefsHelper.putBoolean(context, "isHaveNewMsg", true);
		Bundle bundle = intent.getExtras();

		Logger.logDebug("JPush",
				"[MyReceiver] onReceive - " + intent.getAction()
						+ ", extras: " + extrasToString(bundle));

		if (cn.jpush.android.api.JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

			Logger.logDebug("JPush", "[MyReceiver] 接收Registration Id : "
					+ bundle.getString(cn.jpush.android.api.JPushInterface.EXTRA_REGISTRATION_ID));

		} else if (cn.jpush.android.api.JPushInterface.ACTION_MESSAGE_RECEIVED
				.equals(intent.getAction())) {
			Logger.logDebug("JPush", "[MyReceiver] 接收到推送下来的自定义消息: "
					+ bundle.getString(cn.jpush.android.api.JPushInterface.EXTRA_MESSAGE));

		} else if (cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_RECEIVED
				.equals(intent.getAction())) {
			Logger.logDebug("JPush", "[MyReceiver] 接收到推送下来的通知");

			int notifactionId = bundle
					.getInt(cn.jpush.android.api.JPushInterface.EXTRA_NOTIFICATION_ID);

			Logger.logDebug("JPush", "[MyReceiver] 接收到推送下来的通知的ID: "
					+ notifactionId);

			// A non-empty "doctorid" preference is the logged-in test here and in the opened
			// branch; the dialog goes to the activity SkinApplication reports as current.
			if (!TextUtils.isEmpty(PrefsHelper.getString2(SkinApplication
					.getAppSettings().getCurrentActivity(), "doctorid"))) {
				showAlertDialog(SkinApplication.getAppSettings()
						.getCurrentActivity(), bundle.getString(cn.jpush.android.api.JPushInterface.EXTRA_ALERT));
			}
		} else if (cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_OPENED
				.equals(intent.getAction())) {
			Logger.logDebug("JPush", "[MyReceiver] 用户点击打开了通知");

			cn.jpush.android.api.JPushInterface.clearAllNotifications(context);
			if (TextUtils.isEmpty(PrefsHelper.getString2(context, "doctorid"))) {
				//未登录，跳转欢迎界面
				Intent i = new Intent(context, WelcomeActivity.class);
				i.putExtras(bundle);
				// Needed because a receiver context is not an activity; the original extras travel
				// along so the target screen can read them.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			} else {
				// 已登录，打开主界面并切换到第 1 项
				Intent i = new Intent(context, MainActivity.class);
				// Selects item 1 of the main screen; the extras are copied after it, so an extra
				// with the same key would replace it.
				i.putExtra("currentItem", 1);
				i.putExtras(bundle);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);

			}

		} else if (cn.jpush.android.api.JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Logger.logDebug("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
					+ bundle.getString(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA));

		} else if (cn.jpush.android.api.JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(
					cn.jpush.android.api.JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Logger.logDebug("JPush",
					"[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	@SuppressLint("NewApi")
	private static String extrasToString(Bundle bundle) {

		// Builds one line per extra, reading the notification id as an int, the connection flag as
		// a boolean and the rest as strings; the JSON extra adds one line per key, so an extra
		// {"a":"x"} yields a line ending in value3: [a - x].
		StringBuilder sb = new StringBuilder();

		for (String key : bundle.keySet()) {
			if (key.equals(cn.jpush.android.api.JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value1:" + bundle.getInt(key));
			} else if (key.equals(cn.jpush.android.api.JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value2:" + bundle.getBoolean(key));
			} else if (key.equals(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA)) {
				// An empty extra appends nothing and leaves the static fields unchanged.
				if (bundle.getString(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i("JPush", "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(
							bundle.getString(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA));

					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value3: [" + myKey
								+ " - " + json.optString(myKey) + "]");
					}
					messageType = json.optString("message_type");
					messageId = json.optString("message_id");
					messageUsername = json.optString("message_username");

				} catch (JSONException e) {
					// On malformed JSON the static fields keep their previous values and the loop
					// moves on to the next key.
					Log.e("JPush", "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value4:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void showAlertDialog(Activity activity, String message) {
		dialogBuilder = new AlertDialog.Builder(activity);
		dialogBuilder.setTitle("提示");
		dialogBuilder.setMessage(message);
		dialogBuilder.setPositiveButton("立即处理",
				new NotificationClickListener(this, activity));
		dialogBuilder.setNegativeButton("暂不处理",
				new NotificationDismissListener(this));
		dialogBuilder.setCancelable(false);
		dialogBuilder.show();
	}

}
