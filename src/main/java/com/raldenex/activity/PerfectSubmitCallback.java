/*
 * Handles the reply to ConfirmActivity's first submission and chains the second one. On status "1"
 * it shows a toast and calls submitQualification with the activity's doctorId, the four stored
 * values and the picture buffer as a string. The loading dialog is dismissed only on error or a
 * status other than "1", so it stays up while the follow-up request runs.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class PerfectSubmitCallback extends ResultCallback {

    final ConfirmActivity activity;
    final String value1;
    final String value2;
    /**
     * Only the reference is kept and read when the reply arrives, so appends made to the buffer
     * after construction are sent too.
     */
    final StringBuffer picBuffer;
    final String value3;
    final String value4;

    PerfectSubmitCallback(ConfirmActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener, String value1, String value2, StringBuffer picBuffer, String value3, String value4) {
        super(context, errorListener, responseSuccessListener);
        this.activity = activity;
        this.value1 = value1;
        this.value2 = value2;
        this.picBuffer = picBuffer;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    public void onError(VolleyError error) {

        ToastUtils.showToast(activity, "服务器连接异常");
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.logErrorWithTag(activity.className, "perfect+" + result.toString());
        Gson gson = new Gson();
        ReturnMessage returnMessage = gson.fromJson(result.toString(),
                ReturnMessage.class);
        if ("1".equals(returnMessage.getStatus())) {
            ToastUtils.showToast(activity, "提交成功");
            activity.submitQualification(activity.doctorId, value1, value2,
                    picBuffer.toString(), value3, value4);
        } else {
            ToastUtils.showToast(activity, "数据提交异常"
                    + returnMessage.getMsg());
            LoadingDialog.dismissLoading();
        }
    }
}
