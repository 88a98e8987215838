/*
 * Handles the answer to the final publish request: both outcomes first close the loading dialog,
 * then success parses a ReturnMessage with Gson. A status of "1" shows a success toast and
 * finishes the activity; any other status, including null, shows a retry toast and leaves the form
 * open. A network error shows a connection-failure toast.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * Handles the answer to the final publish request.
 */
class PublishResultCallback extends ResultCallback {


	PublishResultCallback(RepubDissActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
		super(context, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		com.raldenex.util.LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常，请稍候再试");
	}

	@Override
	public void onSuccess(JSONObject response) {
		com.raldenex.util.LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(activity.className, (new StringBuilder()).append("result+++").append(response.toString()).toString());
		Gson parser = new Gson();
		// Parsing goes through response.toString(), so the JSON is serialized and parsed again.
		ReturnMessage message = (ReturnMessage) parser.fromJson(response.toString(), com.raldenex.bean.ReturnMessage.class);
		String status = message.getStatus();
		// The status is compared as a string; with "1".equals a null status simply falls through
		// to the failure branch.
		if ("1".equals(status)) {
			ToastUtils.showToast(activity, "发布成功");
			activity.finish();
		} else {
			ToastUtils.showToast(activity, "发布失败，请稍候再试");
		}
	}

	final RepubDissActivity activity;


}
