/*
 * Volley result callback for an advice delete request from DoctorAdviceFragment. A connection
 * error only shows a toast. A reply is parsed into a ReturnMessage; when its status is the string
 * "1" the owner's list is reset and page 1 is loaded again, otherwise the server message is shown.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * DoctorAdviceFragment 中删除诊疗建议的回调
 */
class AdviceDeleteListener extends ResultCallback {

    final DoctorAdviceFragment owner;

    AdviceDeleteListener(DoctorAdviceFragment dAF, Context cxt, com.android.volley.Response.Listener<JSONObject> successListener,
            com.android.volley.Response.ErrorListener errorListener) {
        super(cxt, successListener, errorListener);
        owner = dAF;
    }

    @Override
    public void onError(VolleyError volleyError) {
        ToastUtils.showToast(owner.getActivity(), "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

        Logger.logInfo(owner.tag, "返回的数据++" + jsonObject.toString());

        // 获取数据，判断删除成功后刷新第一页
        ReturnMessage message = new Gson()
                .fromJson(jsonObject.toString(), ReturnMessage.class);

        // Status is compared as a string with the literal first, so a null status falls into the
        // failure branch instead of throwing.
        if ("1".equals(message.getStatus())) {
            ToastUtils.showToast(owner.getActivity(), "删除模板成功");

            // 删除成功后,刷新第一页
            owner.page = 1;
            owner.listView.setPullLoadEnable(true);
            owner.adapter.clear();
            owner.loadAdvices();

        } else {
            ToastUtils.showToast(owner.getActivity(), message.getMsg());
        }

    }

}
