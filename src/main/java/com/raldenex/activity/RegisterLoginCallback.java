/*
 * Handles the answer to the registration request. It closes the loading dialog, then reads the
 * body as a LoginReMsg. Status "1" saves the returned uid under the "doctorid" preference, opens
 * ConfirmActivity with that uid in the "data" extra and finishes registration. Any other status
 * shows "注册失败" followed by the server message, e.g. msg "x" gives "注册失败x". A network error shows a
 * connection toast.
 */
package com.raldenex.activity;

import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.LoginReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class RegisterLoginCallback extends ResultCallback {

    RegisterLoginCallback(RegisterActivity activity, Context context,
                          com.android.volley.Response.Listener<JSONObject> listener,
                          com.android.volley.Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(activity, "连接服务器异常");
        com.raldenex.util.LoadingDialog.dismissLoading();
    }

    @Override
    public void onSuccess(JSONObject response) {
        com.raldenex.util.LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className, (new StringBuilder())
                .append("res2").append(response.toString())
                .toString());
        Gson parser = new Gson();
        LoginReMsg reMsg = (LoginReMsg) parser.fromJson(response
                .toString(), com.raldenex.bean.LoginReMsg.class);
        // The string comparison sends a null status to the failure branch.
        if ("1".equals(reMsg.getStatus())) {
            ToastUtils.showToast(activity, "注册成功");
            // The uid is saved before ConfirmActivity starts, so the next screen can read it from
            // the preferences as well as from the extra.
            PrefsHelper.putString(activity, "doctorid",
                    reMsg.getUid());
            Intent intent = new Intent(activity,
                    com.raldenex.activity.ConfirmActivity.class);
            intent.putExtra("data", reMsg.getUid());
            activity.startActivity(intent);

            // Finishing removes the registration screen, so Back from ConfirmActivity does not
            // return to it.
            activity.finish();
        } else {
            // A null msg is appended as the text "null".
            ToastUtils.showToast(activity, (new StringBuilder()).append(
                    "注册失败").append(reMsg.getMsg()).toString());
        }
    }

    final RegisterActivity activity;

}
