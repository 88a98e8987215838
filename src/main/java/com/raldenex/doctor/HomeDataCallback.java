/*
 * Handles the response that fills owner.diseaseMessages. On success it logs the raw body and
 * parses it with Gson into HomeDisReMsg. When status is "1", it stores the data list and calls
 * owner.initMenuHelper; any other status, or a transport error, only shows a toast.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.HomeDisReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class HomeDataCallback extends ResultCallback {
    final HomeFragment2 owner;

    HomeDataCallback(HomeFragment2 homeFragment2, Context context, com.android.volley.Response.Listener<JSONObject> successListener, com.android.volley.Response.ErrorListener errorListener) {
        super(context, successListener, errorListener);
        owner = homeFragment2;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(owner.context, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.logErrorWithTag(owner.tag, "result----" + result.toString());

        Gson gson = new Gson();
        HomeDisReMsg homeDisReMsg = gson.fromJson(result.toString(), HomeDisReMsg.class);
        // "1".equals tolerates a null status, which takes the error branch instead of throwing.
        if ("1".equals(homeDisReMsg.getStatus())) {
            owner.diseaseMessages = homeDisReMsg.getData();
            owner.initMenuHelper();
        } else {
            ToastUtils.showToast(owner.context, "读取数据错误");
        }
    }
}
