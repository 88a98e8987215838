/*
 * Handles the reply to closing a leave-message consultation in LeaveMsgActivity, dismissing the
 * loading dialog in every case. A status of "1" shows a success toast and reloads the thread
 * through loadMessages. Any other status, or a network error, only shows a toast.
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
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * Volley success/failure callbacks for closing a leave message in {@link LeaveMsgActivity}.
 */
class CloseLeaveMsgListener extends ResultCallback {

    final LeaveMsgActivity activity;

    CloseLeaveMsgListener(LeaveMsgActivity activity, Context context,
                           Listener<JSONObject> errorListener,
                           ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingDialog.dismissLoading();
        ReturnMessage reMsg = new Gson().fromJson(result.toString(), ReturnMessage.class);
        if ("1".equals(reMsg.getStatus())) {
            ToastUtils.showToast(activity, "关闭留言成功");
            // The thread is fetched again rather than edited here, so the screen reflects the
            // server's reply after closing.
            activity.loadMessages();
        } else {
            ToastUtils.showToast(activity, "关闭留言失败，请稍候重试");
        }
    }
}
