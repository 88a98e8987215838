/*
 * Handles the reply to a comment sent from ConPerDeatailActivity. Both paths dismiss the loading
 * dialog; a parsed status of "1" shows a thank-you toast and finishes the activity, while any
 * other status or a network error shows a failure toast. Toasts use the application context, which
 * stays valid after the activity finishes on success.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class ConPerCommentCallback extends ResultCallback {

    final ConPerDeatailActivity activity;

    ConPerCommentCallback(ConPerDeatailActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener) {
        super(context, errorListener, responseSuccessListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity.getApplicationContext(), "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingDialog.dismissLoading();
        Gson gson = new Gson();
        ReturnMessage reMsg = gson.fromJson(result.toString(), ReturnMessage.class);
        if ("1".equals(reMsg.getStatus())) {
            ToastUtils.showToast(activity.getApplicationContext(), "留言成功，感谢您的支持");
            activity.finish();
        } else
            ToastUtils.showToast(activity.getApplicationContext(), "留言失败，请稍候重试");
    }
}
