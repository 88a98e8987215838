/*
 * Handles the reply to submitting the diagnosis. The loading dialog is closed first in both paths.
 * A status of "1" shows success and finishes the activity; any other status toasts the server
 * message.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DtReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * 提交诊断结果
 * */
class SubmitResultListener extends ResultCallback {

	SubmitResultListener(ModifyPatientDetailActivity a,Context context, Listener<JSONObject> errorListener,
			ErrorListener successListener) {
		super(context, errorListener, successListener);
		this.activity=a;
	}

	final ModifyPatientDetailActivity activity;

	@Override
	public void onError(VolleyError error) {
		// A network failure keeps the screen open after the toast.
		LoadingDialog.dismissLoading();
		String wrongMsg = "连接服务器异常";
		ToastUtils.showToast(activity, wrongMsg);
	}

	@Override
	public void onSuccess(JSONObject rlt) {
		LoadingDialog.dismissLoading();
		DtReturnMsg dm = new Gson().fromJson(rlt.toString(),
				DtReturnMsg.class);
		// A null parse result falls through with no message.
		if (dm != null) {
			if ("1".equals(dm.getStatus())) {
				ToastUtils.showToast(activity, "提交成功");
				activity.finish();
			} else {
				ToastUtils.showToast(activity, "提交失败 " + dm.getMsg());
			}
		}
	}

}
