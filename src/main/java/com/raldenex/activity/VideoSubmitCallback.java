/*
 * Handles the reply to a VideoScheduleActivity submission. The raw reply is logged under the
 * activity's className, then the loading dialog is dismissed and the reply parsed with Gson into
 * ReturnMessage. Status "1" shows a success toast and finishes the activity; any other status
 * shows a failure toast with the server's message, and a network error shows a connection toast.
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

class VideoSubmitCallback extends ResultCallback {

    final VideoScheduleActivity activity;

    VideoSubmitCallback(VideoScheduleActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener) {
        super(context, errorListener, responseSuccessListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity, "服务器连接异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.logErrorWithTag(activity.className, result.toString());
        LoadingDialog.dismissLoading();
        Gson gson = new Gson();
        ReturnMessage returnMessage=gson.fromJson(result.toString(), ReturnMessage.class);
        if ("1".equals(returnMessage.getStatus())) {
            ToastUtils.showToast(activity, "提交成功");
            activity.finish();
        } else ToastUtils.showToast(activity, "提交失败" + returnMessage.getMsg());
    }
}
