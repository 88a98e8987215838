/*
 * Receives one patient's record for the detail screen. Both paths first dismiss the loading
 * dialog. Success stores the record on the activity and fills the screen, while a network or
 * status failure shows a toast.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.PtDetailReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * 获取一个病人的病历资料
 * */
class PatientDetailListener extends ResultCallback {

	PatientDetailListener(ModifyPatientDetailActivity a,Context context, Listener<JSONObject> errorListener,
			ErrorListener successListener) {
		super(context, errorListener, successListener);
		this.activity=a;
	}

	final ModifyPatientDetailActivity activity;

	@Override
	public void onError(VolleyError error) {
		LoadingDialog.dismissLoading();
		String wrongMsg = "连接服务器异常";
		ToastUtils.showToast(context, wrongMsg);
	}

	@Override
	public void onSuccess(JSONObject rlt) {
		LoadingDialog.dismissLoading();
		PtDetailReMsg dm = new Gson().fromJson(rlt.toString(),
				PtDetailReMsg.class);

		String ret = dm.getStatus();
		String msg = dm.getMsg();
		// The status is a string here, so success means the text "1"; a null or empty status falls
		// to the failure branch.
		if (StringUtil.isNotEmpty(ret) && ret.equals("1")) {
			// Stored before fillDetail so other handlers, such as the message row, can read
			// detailInfo afterwards.
			activity.detailInfo = dm.getData();
			activity.fillDetail(activity.detailInfo);
		} else {
			if (StringUtil.isEmpty(msg)) {
				msg = "获取咨询信息失败";
			}
			ToastUtils.showToast(context, msg);
		}
	}

}
