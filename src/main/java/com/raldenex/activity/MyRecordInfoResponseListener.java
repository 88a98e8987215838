/*
 * Receives the doctor profile response for MyREcordActivity. It hides the loading dialog, parses
 * the JSON into DoctorInfoBase on the activity, and on status "1" saves it through the activity's
 * dbHelper and displays it.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorInfoBase;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class MyRecordInfoResponseListener extends ResultCallback {
    MyRecordInfoResponseListener(MyREcordActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.activity = activity;
    }

    final MyREcordActivity activity;

    @Override
    public void onError(VolleyError error) {
        // The loading dialog is dismissed first on both the error and the success path, so it
        // closes whatever the outcome.
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(this.activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject response) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(this.activity.className, "inforesult+"
                + response.toString());
        Gson gson = new Gson();
        // The parsed object replaces activity.doctorInfo before the status is checked, so it is
        // kept even when the status is not "1".
        this.activity.doctorInfo = gson.fromJson(response.toString(),
                DoctorInfoBase.class);
        if ("1".equals(this.activity.doctorInfo.getStatus())) {
            this.activity.dbHelper.saveDoctorInfo(this.activity.doctorInfo);
            this.activity.showDoctorInfo(this.activity.doctorInfo);
        } else {
            ToastUtils.showToast(this.activity, "获取医生信息失败");
        }
    }
}
