/*
 * Handles the reply to a password-change request from ChangePswActivity. Both paths dismiss the
 * loading dialog, and a network error shows a connection toast. A reply parsed with Gson into
 * ReturnMessage with status "1" shows a success toast and moves to MainActivity through
 * startActivityAndFinish, which also closes this screen; any other status shows the server's
 * message.
 */
package com.raldenex.activity;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class ChangePswCallback extends ResultCallback {

    final ChangePswActivity activity;

    ChangePswCallback(ChangePswActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener) {
        super(context, errorListener, responseSuccessListener);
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
        Logger.logErrorWithTag("ChangePswActivity", result.toString());
        Gson gson = new Gson();
        ReturnMessage reMsg = gson.fromJson(result.toString(),
                ReturnMessage.class);
        String msg = reMsg.getMsg();
        if ("1".equals(reMsg.getStatus())) {
            ToastUtils.showToast(activity, "修改成功");
            ActivityNavigator.startActivityAndFinish(activity, MainActivity.class);
        } else {
            // A null or empty server message is replaced by a default failure text so the toast
            // has something to say.
            if (TextUtils.isEmpty(msg)) msg = "修改密码失败";
            ToastUtils.showToast(activity, msg);
        }
    }
}
