/*
 * Handles the reply to ConsultDetailActivity's submit request. Both callbacks dismiss the loading
 * dialog. A success reply is parsed with Gson into a DtReturnMsg. Status "1" shows a success toast
 * and finishes the activity; any other status shows the failure text with the server's msg
 * appended. A network error shows a connection toast.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.DtReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class ConsultDetailSubmitListener extends ResultCallback {

	final ConsultDetailActivity activity;
	
	ConsultDetailSubmitListener(ConsultDetailActivity activity,
			Context context, Listener<JSONObject> errorListener,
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
		DtReturnMsg reMsg = gsonParser.fromJson(response.toString(), DtReturnMsg.class);
		if (reMsg != null) {
			if ("1".equals(reMsg.getStatus())) {
				ToastUtils.showToast(activity, "提交成功");
				activity.finish();
			} else {
				// The msg is appended after a space, and string concatenation turns a null msg
				// into the text "null".
				ToastUtils.showToast(activity, "提交失败 " + reMsg.getMsg());
			}
		}
		
	}

}
