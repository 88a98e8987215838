/*
 * Handles the problem-detail reply for ProBlemdetailActivity. On either outcome it first closes
 * the loading dialog. It then parses the reply into ProDetailReMsg and passes its data to
 * showDetail when the status is "1".
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ProDetailReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class ProblemDetailListener extends ResultCallback{

	final ProBlemdetailActivity activity;

	ProblemDetailListener(ProBlemdetailActivity activity,Context ctx, com.android.volley.Response.Listener<JSONObject> responseError,
			com.android.volley.Response.ErrorListener responseSuccess) {
		super(ctx, responseError, responseSuccess);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError volleyError) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常");
	}

	@Override
	public void onSuccess(JSONObject result) {
		LoadingDialog.dismissLoading();
		com.raldenex.util.Logger.logErrorWithTag(activity.className,"result....."+result.toString());
		ProDetailReMsg remsg = new Gson().fromJson(result
				.toString(), ProDetailReMsg.class);
		// Status is compared as a string. Any other value shows a toast. A "1" status with null
		// data shows nothing and leaves the screen unchanged.
		if ("1".equals(remsg.getStatus())) {
			if (remsg.getData() != null) {
				activity.showDetail(remsg.getData());
			} 
		} else {
			ToastUtils.showToast(activity, "获取数据异常");
		}
	}

}
