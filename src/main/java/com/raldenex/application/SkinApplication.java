package com.raldenex.application;

import android.app.Application;
import android.graphics.Bitmap;

import cn.jpush.android.api.d;

import com.android.volley.m;
import com.android.volley.toolbox.ab;
import com.b.a.b_2;
import com.raldenex.pifubao.VolleyBitmapCache;

import java.util.HashMap;
import java.util.Map;

public class SkinApplication extends Application {
	/**
	 * 请求队列
	 */
	public static m requestQueue;
	private static SkinApplication instance;
	/**
	 * 加载图片
	 */
	public static VolleyBitmapCache skinManager;
	/**
	 * 缓存图片
	 */
	public static Map<String, Bitmap> bitmapCache;
	public static String token = "";
	public static com.raldenex.manager.ActivityStack appSettings;

	/**
	 * Returns the object saved by onCreate; if called earlier, it builds one that onCreate later
	 * replaces.
	 */
	public static SkinApplication getInstance() {
		if (instance == null) {
			instance = new SkinApplication();
		}
		return instance;
	}

	public static m getRequestQueue() {
		return requestQueue;
	}

	public static VolleyBitmapCache getSkinManager() {
		return skinManager;
	}

	public static Map<String, Bitmap> getBitmapCache() {
		return bitmapCache;
	}

	public static com.raldenex.manager.ActivityStack getAppSettings() {
		return appSettings;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Saved first so getInstance returns the running application from here on.
		instance = this;
		// Given the application context rather than an activity, so it lives as long as the
		// process.
		requestQueue = ab.a(getApplicationContext());
		skinManager = new VolleyBitmapCache();
		bitmapCache = new HashMap<String, Bitmap>();
		 d.a(false);
		 d.a(this);

		appSettings = com.raldenex.manager.ActivityStack.getInstance();
		b_2.b(false);
		b_2.a(false);
		
	}
}
