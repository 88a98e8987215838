/*
 * Handles the server's reply to a credential submission made from ConfirmActivity. The base
 * ResultCallback sends the reply to onSuccess or onError, and both close the shared loading dialog
 * before telling the user the outcome. When the reply's status is "1", it writes a preference flag
 * and then shows a confirmation dialog whose button is handled by DismissAndFinishListener.
 */
package com.raldenex.activity;

import android.app.AlertDialog;
import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * 提交认证资料后的请求回调
 */
class SubmitResponseListener extends ResultCallback
{
	/**
	 * Used as the context for toasts, preferences and the dialog, and as the source of the log
	 * tag.
	 */
	final ConfirmActivity activity;
	SubmitResponseListener(ConfirmActivity act,Context context,Listener<JSONObject> errorListener,ErrorListener successListener ) {
		super(context,errorListener,successListener);
		this.activity = act;
	}

	@Override
	public void onError(VolleyError e) {
		ToastUtils.showToast(activity, "服务器连接异常");
		LoadingDialog.dismissLoading();
	}

	
	@Override
	public void onSuccess(JSONObject t) {
		LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(this.activity.className, "vqualifi++" + t.toString());
		ReturnMessage message = new Gson().fromJson(t.toString(), ReturnMessage.class);
		// Only the status "1" counts as accepted. Any other value, including a missing status
		// (null), falls through to the failure toast.
		if ("1".equals(message.getStatus())){
			// The flag is written before the dialog appears, so it stays set even if the user
			// never presses the button.
			PrefsHelper.putString(activity, "isAuthSucceed", "3");
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			dialog.setTitle("提交成功");
			dialog.setMessage("请耐心等待审核,我们将会在一到三个工作日将结果发送于您");
			dialog.setPositiveButton("确定", new DismissAndFinishListener(this));
			dialog.show();
			
		}else {
			ToastUtils.showToast(activity, "数据提交异常");
		}
		
	}
}
