/*
 * Handles the doctor-info response for MainActivity. On status "1" it saves the parsed
 * DoctorInfoBase through the activity's dbHelper. It also stores the doctor role and whether a
 * signature URL exists in preferences. Any other status shows the server message, and network
 * errors show a connection toast.
 */
package com.raldenex.activity;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorInfoBase;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class DoctorRoleHandler extends ResultCallback {

    final MainActivity activity;

    DoctorRoleHandler(MainActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> errorListener, com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this.context, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.logErrorWithTag(this.activity.className, "inforesult+" + result.toString());
        Gson p = new Gson();
        // The status is compared as the string "1", so a missing or different value takes the
        // failure branch.
        DoctorInfoBase inforBase = p.fromJson(result.toString(), DoctorInfoBase.class);
        String errormsg = inforBase.getMsg();
        if ("1".equals(inforBase.getStatus())) {
            this.activity.dbHelper.saveDoctorInfo(inforBase);
            PrefsHelper.putString(this.activity, "doctortype", "" + inforBase.getDoctor_role());
            // "ishavesign" is true only for a non-empty signUrl; a null or empty URL stores false.
            if (TextUtils.isEmpty(inforBase.getSignUrl())) {
                PrefsHelper.putBoolean(this.activity, "ishavesign", false);
            } else {
                PrefsHelper.putBoolean(this.activity, "ishavesign", true);
            }
            // Returning here skips the error toast below.
            return;
        }
        // Uses a fixed failure message when the server sent none.
        if (StringUtil.isEmpty(errormsg)) {
            errormsg = "获取医生信息失败";
        }
        ToastUtils.showToast(this.activity, errormsg);
    }
}
