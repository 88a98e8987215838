/*
 * Static networking helpers. One builds an encrypted request signature, one queues JSON POST
 * requests on the application's Volley queue, two load images through an ImageLoader, and two read
 * and write string preferences. sign, timestamp and request are static fields that each call
 * overwrites, so they hold only the latest call's values.
 */
package com.raldenex.pifubao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.ImageLoader;
import com.raldenex.application.SkinApplication;
import com.raldenex.util.AesCrypto;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

import org.json.JSONObject;

public class HttpHelper {
	static String sign;
	static String timestamp;
	
	public static com.android.volley.toolbox.JsonObjectRequest request;
	public static String prefsName = "";
	protected static String buildSign(Context context, String jsonString) {
		sign = AesCrypto.generateRandomString(10);
		timestamp = System.currentTimeMillis() + "";
		
		String doctorId;
		
		// A missing or empty doctor id becomes an empty string, so the concatenation never inserts
		// the text null.
		if(TextUtils.isEmpty(PrefsHelper.getString2(context, "doctorid"))){
			doctorId = "";
		}else{
			doctorId = PrefsHelper.getString2(context, "doctorid");
		}
		
		String key = AesCrypto.encrypt(sign);
		String timeFlag=jsonString.split("")[1];
		String devicetoken=PrefsHelper.getString2(context, "devicetoken");
		// The signature input is doctor id, timeFlag, timestamp, device token and the encrypted
		// random key joined with no separators; the whole string is then encrypted.
		String str=doctorId+""+timeFlag+""+timestamp+""+devicetoken+""+key;
		String encryptedString = AesCrypto.encrypt(str);
		Logger.logInfo("VolleyRequest", doctorId+"_"+timeFlag+"_"+timestamp);
		return encryptedString;
	}

	/**
	 * Cookies are cleared by storing an empty string under the key, not by removing the key.
	 */
	public static void clearCookies(Context context) {
		savePref(context, "Cookies", "");
	}

	public static void postRequest(final Context context,  String url,String tag, JSONObject jsonObject,final ResultCallback callback) {
		// Method 1 is Volley's POST; the result listeners are created fresh from the callback for
		// each request.
		request = new AppJsonRequest(
				1, url, jsonObject,
				callback.createSuccessListener(), callback.createErrorListener(), context,url);
		request.setTag(tag);
		// 30 s timeout, zero retries and backoff multiplier 1, so a failed request is not sent
		// again.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 0,1f));
		SkinApplication.getRequestQueue().add(request);
	}

	public static void loadImage(String url, ImageView imageView,
			int defaultResId, int errorResId) {
		// Builds a new ImageLoader on each call, using the application's queue and
		// getSkinManager's object as the image cache; the view shows defaultResId while loading
		// and errorResId on failure.
		new ImageLoader(SkinApplication.getRequestQueue(),
				SkinApplication.getSkinManager()).get(url, ImageLoader
				.getImageListener(imageView, defaultResId, errorResId));
	}

	public static void loadImageWithPlaceholder(String url,
			ImageView imageView, int defaultResId, int errorResId,
			int maxWidth, int maxHeight) {
		// Same as loadImage, but Volley decodes the image to at most maxWidth by maxHeight; 0
		// leaves that side unbounded.
		new ImageLoader(SkinApplication.getRequestQueue(),
				SkinApplication.getSkinManager()).get(url, ImageLoader
				.getImageListener(imageView, defaultResId, errorResId), maxWidth,
				maxHeight);
	}

	public static boolean savePref(Context context, String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes synchronously and returns whether the write succeeded.
		return editor.commit();
	}
	
	public static String loadPref(Context context, String key, String defaultValue) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return prefs.getString(key, defaultValue);
	}
}
