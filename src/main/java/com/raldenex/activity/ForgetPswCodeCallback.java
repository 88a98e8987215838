/*
 * Result callback for ForgetPswActivity's code request. On an error it closes the loading dialog,
 * shows the VolleyError's text in a long toast and logs it. A reply is parsed into a
 * ReturnMessage. Status "1" shows a success toast, and any other status shows the server's
 * message.
 */
package com.raldenex.activity;

import android.content.Context;
import android.widget.Toast;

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

class ForgetPswCodeCallback extends ResultCallback {

	final ForgetPswActivity activity;
	ForgetPswCodeCallback(ForgetPswActivity activity, Context context,
			Listener<JSONObject> responseErrorListener,
			ErrorListener responseSuccessListener) {
		super(context, responseErrorListener, responseSuccessListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError volleyError) {
		LoadingDialog.dismissLoading();
		// The error's own text is shown instead of a fixed message, so the user sees what Volley
		// reported.
		ToastUtils.showToastWithDuration(activity, volleyError.toString(), Toast.LENGTH_LONG);
		Logger.logErrorWithTag(activity.className,"error1"+volleyError.toString());
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		LoadingDialog.dismissLoading();
		ReturnMessage message = new Gson().fromJson(jsonObject.toString(), ReturnMessage.class);
		if(message.getStatus().equals("1")){
			ToastUtils.showToast(activity, "获取验证码成功");
		}else{
			ToastUtils.showToast(activity, message.getMsg());
		}
		// Logging comes after the branch, so the raw reply is logged whichever toast was shown.
		Logger.logErrorWithTag(activity.className,"res1"+jsonObject.toString());
	}

}
