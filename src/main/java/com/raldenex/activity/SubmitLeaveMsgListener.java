/*
 * Handles the reply to posting a new leave message, closing the loading dialog either way. On
 * status "1", the input box is cleared and loadMessages fetches the thread again, so the new
 * message comes from the server's list. Other statuses keep the typed text so the user can try
 * again.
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
 * Volley success/failure callbacks for submitting a leave message in {@link LeaveMsgActivity}.
 */
class SubmitLeaveMsgListener extends ResultCallback {

    final LeaveMsgActivity activity;

    SubmitLeaveMsgListener(LeaveMsgActivity activity, Context context,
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
            ToastUtils.showToast(activity, "提交成功");
            // Cleared only on success, so a failed post leaves the text in place to resend.
            activity.messageEdit.setText("");
            activity.loadMessages();
        } else {
            ToastUtils.showToast(activity, "提交失败，请稍候重试");
        }
    }
}
