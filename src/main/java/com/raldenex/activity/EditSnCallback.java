/*
 * Handles the server reply to a save in EditSnActivity. The loading dialog is dismissed on every
 * outcome. Status "1" shows a success toast and closes the activity. Any other status shows a
 * fixed failure toast instead of the server message.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class EditSnCallback extends ResultCallback {

    final EditSnActivity activity;

    EditSnCallback(EditSnActivity activity, Context context,
                   com.android.volley.Response.Listener<JSONObject> errorListener,
                   com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(activity, "服务器连接异常");
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onSuccess(JSONObject response) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className,
                "vqualifi++" + response.toString());
        ReturnMessage bean = new Gson().fromJson(response.toString(),
                ReturnMessage.class);
        String status = bean.getStatus();
        // No result is set before finish(), so the caller receives the default result.
        if ("1".equals(status)) {
            ToastUtils.showToast(activity, "保存成功");
            activity.finish();
        } else {
            // The server's msg field is not read on this path, so every rejection looks the same
            // to the user.
            ToastUtils.showToast(activity, "数据保存异常");
        }

    }

}
