/*
 * Result callback for the feedback submit request; both outcomes close the loading dialog first.
 * Status "1" thanks the user and finishes FeedBackActivity. Otherwise the server's message is
 * shown, or a fixed fallback text when StringUtil.isEmpty reports the message empty.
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
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class FeedBackSubmitCallback extends ResultCallback {

	final FeedBackActivity activity;
	FeedBackSubmitCallback(FeedBackActivity activity,Context context, Listener<JSONObject> responseErrorListener,
			ErrorListener responseSuccessListener) {
		super(context, responseErrorListener, responseSuccessListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError volleyError) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常");
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(activity.className,"sub+" + jsonObject.toString());
		ReturnMessage resultMsg = new Gson().fromJson(jsonObject.toString(), ReturnMessage.class);
		// Read before the branch, because only the failure path uses it and may replace it.
		String msg = resultMsg.getMsg();
		if (("1").equals(resultMsg.getStatus())) {
			ToastUtils.showToast(activity, "我们已收到您的反馈，谢谢");
			activity.finish();
		} else {
			// Example: status "0" with msg "busy" shows "busy"; a message that StringUtil.isEmpty
			// rejects is replaced by the fallback.
			if (StringUtil.isEmpty(msg)) {
				msg = "提交失败";
			}
			ToastUtils.showToast(activity, msg);
		}
	}

}
