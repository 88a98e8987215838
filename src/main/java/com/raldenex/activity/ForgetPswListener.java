/*
 * Handles the reply to a password recovery request from ForgetPswActivity, dismissing the loading
 * dialog on both success and error. A status of "1" hands the entered phone number back to the
 * calling screen and closes this one. Any other status shows a toast with the server's msg
 * appended.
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
 * Volley success/failure callbacks for {@link ForgetPswActivity}.
 */
class ForgetPswListener extends ResultCallback {

    final ForgetPswActivity activity;

    ForgetPswListener(ForgetPswActivity activity, Context context,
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
        Logger.logErrorWithTag(activity.className, "reuslt++" + result.toString());
        ReturnMessage returnMessage = new Gson().fromJson(result.toString(), ReturnMessage.class);
        if ("1".equals(returnMessage.getStatus())) {
            ToastUtils.showToast(activity, "找回成功，请查看短信密码重新设置");
            // The phone number is read from the edit field when the reply arrives, and trimmed, so
            // that is the text returned.
            activity.intent.putExtra("phone", activity.phoneEdit.getText().toString().trim());
            // Result code 10 carries the intent with the "phone" extra back to the caller.
            // setResult comes before finish so the result is set when the screen closes.
            activity.setResult(10, activity.intent);
            activity.finish();
        } else {
            ToastUtils.showToast(activity, "找回失败" + returnMessage.getMsg());
        }
    }
}
