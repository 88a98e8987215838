/*
 * Result callback for EditWkActivity's save request. The loading dialog is closed on both
 * outcomes. The reply is parsed into a ReturnMessage: status "1" shows a success toast and
 * finishes the activity. Any other status shows a fixed error toast instead of the server's
 * message, and the screen stays open.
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

/**
 * 保存工作认证回调
 * */
class EditWkSaveCallback extends ResultCallback {

	final EditWkActivity activity;
	EditWkSaveCallback(EditWkActivity activity,Context context, Listener<JSONObject> responseErrorListener,
			ErrorListener responseSuccessListener) {
		super(context, responseErrorListener, responseSuccessListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError volleyError) {
		ToastUtils.showToast(activity, "服务器连接异常");
		LoadingDialog.dismissLoading();
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(activity.className,"vqualifi++"+ jsonObject.toString());
		ReturnMessage message = new Gson().fromJson(jsonObject.toString(), ReturnMessage.class);
		// The literal is compared first, so a null status takes the failure branch instead of
		// throwing.
		if("1".equals(message.getStatus())){
			ToastUtils.showToast(activity, "保存成功");
			activity.finish();
		}else{
			ToastUtils.showToast(activity, "数据保存异常");
		}
	}

}
