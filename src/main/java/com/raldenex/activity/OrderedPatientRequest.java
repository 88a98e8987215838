/*
 * Response handler for loading the schedule screen's list of booked patients. Both outcomes close
 * the loading dialog; a network error shows a connection toast. On success the JSON is logged and
 * parsed into an OrderedPtReMsg, and only status "1" replaces orderedPatients and redraws the
 * list. Any other status shows a toast and keeps the old list.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.OrderedPtReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class OrderedPatientRequest extends ResultCallback {
    final ScheActivity activity;

    OrderedPatientRequest(ScheActivity scheActivity, Context context,
                          Listener<JSONObject> errorListener, ErrorListener successListener) {
        super(context, errorListener, successListener);
        activity = scheActivity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity.context, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className, result.toString());
        OrderedPtReMsg patientResult = new Gson().fromJson(result.toString(), OrderedPtReMsg.class);
        if ("1".equals(patientResult.getStatus())) {
            // The list is replaced rather than merged, so DeleteOrderRequest later removes entries
            // from this same instance.
            activity.orderedPatients = patientResult.getData();
            activity.showOrderedList(activity.orderedPatients);
        } else {
            ToastUtils.showToast(activity.context, "获取预约病人信息异常");
        }
    }
}
