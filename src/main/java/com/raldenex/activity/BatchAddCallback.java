/*
 * Handles the server reply to a batch template import started from
 * DoctorAdviceUnImportListActivity. Status "1" shows a success toast, sets result code 11 and
 * closes the activity; any other status shows the server message and leaves the activity open.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class BatchAddCallback extends ResultCallback {

    final DoctorAdviceUnImportListActivity activity;

    BatchAddCallback(DoctorAdviceUnImportListActivity activity,
                     Context context, com.android.volley.Response.Listener<JSONObject> errorListener,
                     com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        // A connection failure only shows a toast; the activity stays open and no result is set.
        ToastUtils.showToast(activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logInfo(activity.className, "返回的数据++"
                + response.toString());

        ReturnMessage message = new Gson().fromJson(
                response.toString(), ReturnMessage.class);
        if (message.getStatus().equals("1")) {
            ToastUtils.showToast(activity, "批量添加模板成功");
            // The result code is set before finish() so that it reaches the launching activity's
            // onActivityResult.
            activity.setResult(11);
            activity.finish();

        } else {
            ToastUtils.showToast(activity, message.getMsg());
        }
    }

}
