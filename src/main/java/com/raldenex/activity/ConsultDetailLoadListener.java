/*
 * Handles the consultation-detail response for ConsultDetailActivity. Both callbacks dismiss the
 * loading dialog. A success reply is parsed with Gson into a PtDetailReMsg, and status "1" passes
 * its data to showPatientInfo. Any other status shows the server's msg, or a default failure text
 * when msg is empty.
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
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class ConsultDetailLoadListener extends ResultCallback {

	final ConsultDetailActivity activity;
	
	ConsultDetailLoadListener(ConsultDetailActivity activity, Context context,
			Listener<JSONObject> errorListener,
			ErrorListener successListener) {
		super(context, errorListener, successListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError paramVolleyError) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常");
	}

	@Override
	public void onSuccess(JSONObject response) {
		LoadingDialog.dismissLoading();
		Gson gsonParser = new Gson();
		PtDetailReMsg ptReMsg = gsonParser.fromJson(response.toString(), PtDetailReMsg.class);
		String status = ptReMsg.getStatus();
		String msg = ptReMsg.getMsg();
		if (StringUtil.isNotEmpty(status)
				&& status.equals("1")) {
			activity.showPatientInfo(ptReMsg.getData());
		} else {
			if (StringUtil.isEmpty(msg)) {
				msg = "获取咨询信息失败";
			}
			// context is the field inherited from ResultCallback, since this class declares none
			// of its own.
			ToastUtils.showToast(context, msg);
		}
	}

}
