/*
 * Result callback for the first step of EditWorkInfoActivity's submit flow. It keeps the input
 * text and the buffer it was built with. On status "1" it passes them, together with
 * activity.doctorId, to submitQualification and leaves the loading dialog open for that next step.
 * On any other status it shows the server's message and closes the dialog.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class EditWorkInfoPerfectCallback extends ResultCallback {

	final EditWorkInfoActivity activity;
	final String input;
	final StringBuffer buffer;
	EditWorkInfoPerfectCallback(EditWorkInfoActivity activity, Context context, Listener<JSONObject> responseErrorListener,
			ErrorListener responseSuccessListener, String input, StringBuffer buffer) {
		super(context, responseErrorListener, responseSuccessListener);
		this.activity = activity;
		this.input = input;
		this.buffer = buffer;
	}

	@Override
	public void onError(VolleyError volleyError) {
		ToastUtils.showToast(activity, "服务器连接异常");
		LoadingDialog.dismissLoading();
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Logger.logErrorWithTag(activity.className,"perfect+" + jsonObject.toString());
		ReturnMessage message = new Gson().fromJson(jsonObject.toString(), ReturnMessage.class);
		if("1".equals(message.getStatus())){
			// The buffer is read only at this point, so its content when the reply arrives is what
			// gets passed on.
			activity.submitQualification(activity.doctorId, input, buffer.toString());
		}else{
			ToastUtils.showToast(activity, message.getMsg());
			LoadingDialog.dismissLoading();
		}
	}

}
