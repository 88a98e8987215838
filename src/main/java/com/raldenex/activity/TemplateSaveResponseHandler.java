/*
 * Handles the reply to saving a prescription template from the patient detail page. Status "1"
 * shows a success toast, sets result 1 and finishes the activity, so the calling screen learns of
 * the save on return. Other statuses show the server's own message, and network errors show a
 * fixed text.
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
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * 保存处方模板返回数据
 */
class TemplateSaveResponseHandler extends ResultCallback {
	PatientDetailActivity activity;
	
	TemplateSaveResponseHandler(PatientDetailActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener) {
		super(context, errorListener, responseSuccessListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError arg0) {
		ToastUtils.showToast(activity, "连接服务器异常");
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logInfo(activity.className, "返回的数据++" + response.toString());
		ReturnMessage msg = new Gson().fromJson(response.toString(), ReturnMessage.class);
		if (msg.getStatus().equals("1")) {
			ToastUtils.showToast(activity, "保存模板成功");
			activity.setResult(1);
			activity.finish();
		} else {
			ToastUtils.showToast(activity, msg.getMsg());

		}
	}
}
