/*
 * Handles the server reply to an edited advice template from DoctorAdviceModifyActivity. Status
 * "1" puts the held bean into the activity's intent under "bean", returns it with result code 1
 * and finishes. Any other status shows the server message and leaves the activity open.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class TemplateSubmitCallback extends ResultCallback {

    /**
     * The submitted bean; it is handed back to the caller only after the server confirms the save.
     */
    final DoctorAdviceBean bean;

    final DoctorAdviceModifyActivity activity;

    TemplateSubmitCallback(DoctorAdviceModifyActivity activity,
                           Context context, com.android.volley.Response.Listener<JSONObject> errorListener,
                           com.android.volley.Response.ErrorListener successListener, DoctorAdviceBean bean) {
        super(context, errorListener, successListener);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onError(VolleyError error) {
        // A failure only shows a toast; the activity stays open with its edits.
        ToastUtils.showToast(activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logInfo(activity.className, "返回的数据++"
                + response.toString());
        ReturnMessage message = new Gson().fromJson(
                response.toString(), ReturnMessage.class);
        if ("1".equals(message.getStatus())) {
            ToastUtils.showToast(activity, "编辑模板提交成功");
            // activity.intent is reused to carry the result, so the caller reads the edited bean
            // from its "bean" extra.
            activity.intent.putExtra("bean", bean);
            activity.setResult(1, activity.intent);
            activity.finish();
        } else {
            ToastUtils.showToast(activity, message.getMsg());
        }
    }

}
