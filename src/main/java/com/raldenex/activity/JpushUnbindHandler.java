/*
 * Receives the server's reply to the push-unbinding request sent from the settings page. The reply
 * is parsed as a ReturnMessage and the outcome is only logged under the activity's class name, so
 * nothing on screen changes.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;

import org.json.JSONObject;

class JpushUnbindHandler extends ResultCallback {
	MySettingActivity activity;
	
	JpushUnbindHandler(MySettingActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener) {
		super(context, errorListener, responseSuccessListener);
		this.activity = activity;
	}

	/**
	 * Network errors are dropped here: nothing is shown or logged.
	 */
	@Override
	public void onError(VolleyError arg0) {

	}
	@Override
	public void onSuccess(JSONObject response) {
		ReturnMessage msg = new Gson().fromJson(response.toString(),
				ReturnMessage.class);
		// Only status "1" counts as success; any other status, including a null one, goes to the
		// failure log.
		if ("1".equals(msg.getStatus())) {
			Logger.logErrorWithTag(activity.className, "jpush unbinding succeed");
		} else {
			Logger.logErrorWithTag(activity.className, "jpush unbinding failed");
		}
	}
}
