/*
 * Handles the doctor-info request sent from LoginActivity after a successful login. Status "1"
 * saves the parsed DoctorInfoBase through the activity's dbHelper. Any other status shows a fixed
 * failure toast, and a network error shows a connection toast. It updates no views or preferences.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorInfoBase;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class LoginDoctorInfoHandler extends ResultCallback {

    final LoginActivity activity;

    LoginDoctorInfoHandler(LoginActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> errorListener, com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this.activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.logErrorWithTag(this.activity.className, "inforesult+" + result.toString());
        DoctorInfoBase inforBase = new Gson().fromJson(result.toString(), DoctorInfoBase.class);
        // The status is compared as the string "1", so a missing status counts as failure.
        if ("1".equals(inforBase.getStatus())) {
            this.activity.dbHelper.saveDoctorInfo(inforBase);
        } else {
            ToastUtils.showToast(this.activity, "获取医生信息失败");
        }
    }
}
