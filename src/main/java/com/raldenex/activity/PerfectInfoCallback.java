/*
 * Handles the first of two chained requests in EditPerInfoActivity. On status "1" it calls
 * submitQualification with the activity's doctorId and the stored value, and leaves the loading
 * dialog up for that next step. Any other status, or a network error, shows a toast and dismisses
 * the loading dialog.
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

class PerfectInfoCallback extends ResultCallback {

    /**
     * This value is passed from the constructor into submitQualification and is not read anywhere
     * else in this class.
     */
    final String value;

    final EditPerInfoActivity activity;

    PerfectInfoCallback(EditPerInfoActivity activity, Context context,
                        com.android.volley.Response.Listener<JSONObject> errorListener,
                        com.android.volley.Response.ErrorListener successListener, String value) {
        super(context, errorListener, successListener);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(activity, "服务器连接异常");
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logErrorWithTag(activity.className, "perfect+"
                + response.toString());
        ReturnMessage message = new Gson().fromJson(response.toString(),
                ReturnMessage.class);
        String status = message.getStatus();
        if ("1".equals(status)) {
            // The loading dialog is not dismissed on this branch.
            activity.submitQualification(activity.doctorId, value);
        } else {
            ToastUtils.showToast(activity, message.getMsg());
            LoadingDialog.dismissLoading();
        }
    }

}
