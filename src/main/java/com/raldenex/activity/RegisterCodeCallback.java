/*
 * Handles the answer to the verification code request: status 1 shows a success toast, any other
 * status shows the server's msg, and a network error shows the error text and logs it. It only
 * reports the result; the countdown and the button state are not touched here.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.RegisterCodeBean;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * Handles the answer to the verification code request.
 */
class RegisterCodeCallback extends ResultCallback {



    RegisterCodeCallback(RegisterActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        // The raw VolleyError text is shown to the user, and the same text is logged with the
        // "error1" prefix.
        ToastUtils.showToastWithDuration(activity, error
                .toString(), 1);
        Logger.logErrorWithTag(activity.className, (new StringBuilder())
                .append("error1")
                .append(error.toString()).toString());
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logErrorWithTag(activity.className, (new StringBuilder())
                .append("res1").append(response.toString())
                .toString());

        Gson json = new Gson();

        // The body is read as a RegisterCodeBean, and its status is compared as an int.
        RegisterCodeBean bean = ((RegisterCodeBean) json.fromJson(response
                .toString(), com.raldenex.bean.RegisterCodeBean.class));
        int status = bean.getStatus();
        if (1 == status) {
            ToastUtils.showToast(activity, "获取验证码成功");
        } else {
            ToastUtils.showToast(activity, bean.getMsg());
        }
    }

    final RegisterActivity activity;

}
