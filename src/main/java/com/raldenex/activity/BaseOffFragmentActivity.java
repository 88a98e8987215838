/*
 * FragmentActivity counterpart of the plain base: it registers with the application settings on
 * create, removes itself on destroy and records its class name. Its pause and resume pass only the
 * activity to com.b.a.b_2, not the class name.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.raldenex.application.SkinApplication;

/**
 * activity扩展基础类
 *
 */
public class BaseOffFragmentActivity extends FragmentActivity {

	public String className;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SkinApplication.getAppSettings().addActivity(this);
		className=this.getClass().getName();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SkinApplication.getAppSettings().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b_2.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b_2.b(this);

	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}
	
}
