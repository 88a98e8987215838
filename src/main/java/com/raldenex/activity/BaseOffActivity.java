/*
 * Base activity that registers each instance with the application-wide settings object on create
 * and removes it on destroy. It records the concrete class name and makes paired calls into
 * com.b.a.b_2 on pause and resume, passing both that name and the activity. It also offers helpers
 * for screen width, trimmed text from an input and short toasts.
 */
package com.raldenex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.EditText;
import android.widget.Toast;

import com.raldenex.application.SkinApplication;

/**
 * activity扩展基础类
 *
 */
public class BaseOffActivity extends Activity {
	
	public String className;
	
	/**
	 * 获取设备相关屏幕信息
	 */
	private DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(displayMetrics);
		return displayMetrics;
	}

	/**
	 * 获得屏幕宽度大小
	 */
	protected int getScreenWidth(Activity activity) {
		// Metrics come from the default display of the activity passed in, which need not be this
		// one.
		return getDisplayMetrics(activity) != null ? getDisplayMetrics(activity).widthPixels : 0;
	}
	
	protected String getTrimmedText(EditText input) {
		// A null input gives an empty string instead of throwing.
		return input == null ? "" : input.getText().toString().trim();
	}
	

	/**
	 * 显示提示
	 */
	protected void showToast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SkinApplication.getAppSettings().addActivity(this);
		// Set after super.onCreate; the name is passed to b_2 in onPause and onResume.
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
		// On pause the name call comes first and then the activity call; onResume makes the same
		// two kinds of call.
		com.b.a.b_2.b(className);
		com.b.a.b_2.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b_2.a(className);
		com.b.a.b_2.b(this);
	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}
	
}
