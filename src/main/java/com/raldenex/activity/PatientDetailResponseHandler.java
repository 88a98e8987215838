/*
 * Receives the patient detail reply. Both outcomes close the loading dialog first. A status "1"
 * reply is stored in the activity and shown; other statuses and network errors only show a toast.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.PtDetailReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class PatientDetailResponseHandler extends ResultCallback {
	PatientDetailActivity activity;
	
	PatientDetailResponseHandler(PatientDetailActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener) {
		super(context, errorListener, responseSuccessListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError arg0) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常");
	}
	@Override
	public void onSuccess(JSONObject response) {
		LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(activity.className, "sickdetail++" + response.toString());
		PtDetailReMsg msg = new Gson().fromJson(response.toString(), PtDetailReMsg.class);
		if ("1".equals(msg.getStatus())) {
			// Stored on the activity before showDetail because other code reads it later;
			// PatientMorePopup, for example, checks its drug status and template flag.
			activity.detailInfo = msg.getData();
			activity.showDetail(activity.detailInfo);//数据填入更新该页面
		} else {
			ToastUtils.showToast(activity.getApplicationContext(), "获取信息失败");
		}
	}
}
