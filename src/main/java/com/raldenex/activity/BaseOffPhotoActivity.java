/*
 * Base activity that registers with the application settings, records its class name and calls
 * com.b.a.b_2 on pause and resume, like the plain base. It also registers a broadcast receiver for
 * a single action on each resume and unregisters it in onDestroy.
 */
package com.raldenex.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import com.raldenex.application.SkinApplication;

public class BaseOffPhotoActivity extends Activity {
	
	public String className;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SkinApplication.getAppSettings().addActivity(this);
		className=this.getClass().getName();
	}

	/**
	 * Built at construction with this activity, so it exists before onResume first registers it.
	 */
	protected BroadcastReceiver receiver = new FinishReceiver(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		SkinApplication.getAppSettings().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b_2.b(className);
		com.b.a.b_2.a(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A fresh filter holding the one action is built on each resume.
		IntentFilter f=new IntentFilter();
		f.addAction("net.pifubao88.cn");
		registerReceiver(receiver, f);
		com.b.a.b_2.a(className);
		com.b.a.b_2.b(this);
	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}
	
}
