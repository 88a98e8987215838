/*
 * Response handler for saving the user's signature from the signing screen. Both outcomes close
 * the loading dialog. On status "1" it toasts success, sets the "ishavesign" preference to true
 * and finishes the screen. Otherwise it toasts a retry message and leaves the screen open, so the
 * user can save again.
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
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class SaveSignRequest extends ResultCallback {
	final SignActivity activity;

	SaveSignRequest(SignActivity signActivity, Context context,
			Listener<JSONObject> errorListener, ErrorListener successListener) {
		super(context, errorListener, successListener);
		activity = signActivity;
	}

	@Override
	public void onError(VolleyError error) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常请稍候重试");
	}

	@Override
	public void onSuccess(JSONObject result) {
		LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(activity.className, "result..." + result.toString());
		ReturnMessage returnInfo = new Gson().fromJson(
				result.toString(), ReturnMessage.class);
		if ("1".equals(returnInfo.getStatus())) {
			ToastUtils.showToast(activity, "保存签名成功");
			// The preference is written before finish so it is already recorded when the screen
			// closes.
			PrefsHelper.putBoolean(activity, "ishavesign", true);
			activity.finish();
		} else {
			ToastUtils.showToast(activity, "保存失败，请稍候重试");
		}
	}
}
