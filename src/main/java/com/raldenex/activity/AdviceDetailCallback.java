/*
 * Handles the server reply to a doctor-advice detail request for DoctorAdviceDetailActivity.
 * onError and onSuccess override ResultCallback's hooks. A Volley error shows a connection toast.
 * A success parses the JSON with Gson and, on status 1, stores the advice data on the activity and
 * calls showDetail().
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.response.DoctorAdviceDetailRespone;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class AdviceDetailCallback extends ResultCallback {

    final DoctorAdviceDetailActivity activity;

    AdviceDetailCallback(DoctorAdviceDetailActivity activity, Context cxt, Listener<JSONObject> errorListener, ErrorListener successListener) {
        super(cxt, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logInfo(activity.className, "返回的数据++" + response.toString());
        DoctorAdviceDetailRespone respone = new Gson().fromJson(response.toString(), DoctorAdviceDetailRespone.class);
        // Any status other than 1 leaves the screen unchanged and shows the server's own message.
        if (1 == respone.getStatus()) {
            // The bean is stored on the activity before showDetail() runs, so it is already in
            // place for that call.
            activity.adviceBean = respone.getData();
            activity.showDetail();
        } else {
            ToastUtils.showToast(activity, respone.getMsg());
        }
    }
}
