/*
 * Application subclass whose onCreate builds the process-wide Volley request queue, the image
 * loader and the bitmap map. It also starts push messaging and fetches the activity stack, then
 * publishes all of these through static fields and getters. The static fields stay null until
 * onCreate has run, so any code that reads them earlier gets null.
 */
package com.raldenex.application;

import android.app.Application;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.b.a.b_2;
import com.raldenex.pifubao.VolleyBitmapCache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SkinApplication extends Application {
	/**
	 * 请求队列
	 */
	public static RequestQueue requestQueue;
	private static SkinApplication instance;
	/**
	 * 加载图片
	 */
	public static VolleyBitmapCache skinManager;
	/**
	 * 缓存图片
	 */
	public static Map<String, Bitmap> bitmapCache;
	/**
	 * Starts as an empty string, and nothing in this class assigns it again.
	 */
	public static String token = "";
	public static com.raldenex.manager.ActivityStack appSettings;

	public static SkinApplication getInstance() {
		if (instance == null) {
			instance = new SkinApplication();
		}
		return instance;
	}

	public static RequestQueue getRequestQueue() {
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

		instance = this;
		// Built on HurlStack, with its disk cache in the application's cache directory.
		requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
		// The queue dispatches nothing until start() launches its cache and network dispatcher
		// threads.
		requestQueue.start();
		skinManager = new VolleyBitmapCache();
		// A plain HashMap keyed by string, with no size limit or eviction of its own.
		bitmapCache = new HashMap<String, Bitmap>();
		 // Push debug logging is switched off before init sets up the push SDK with this
		 // application's context.
		 JPushInterface.setDebugMode(false);
		 JPushInterface.init(this);

		appSettings = com.raldenex.manager.ActivityStack.getInstance();
		b_2.b(false);
		b_2.a(false);
		
	}
}
