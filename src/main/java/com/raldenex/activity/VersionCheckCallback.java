/*
 * Handles the version-check reply for WelcomeActivity, parsed with fastjson into VersionInfoReMsg.
 * Status 1 passes the keylist VersionInfo to handleVersionInfo, which decides what follows. Any
 * other status and any network error both show a toast and call enterDelayed, so startup goes on
 * either way. Status here is an int, unlike the string status of the Gson-parsed callbacks.
 */
package com.raldenex.activity;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.raldenex.bean.VersionInfo;
import com.raldenex.bean.VersionInfoReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class VersionCheckCallback extends ResultCallback {

    final WelcomeActivity activity;

    VersionCheckCallback(WelcomeActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener) {
        super(context, errorListener, responseSuccessListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(activity, "连接服务器异常,请检查网络或稍后重试");
        Logger.logErrorWithTag("VolleyError",error.toString());
        activity.enterDelayed();
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The raw reply is logged at error level under the tag "version" before parsing.
        Log.e("version", result.toString());
        VersionInfoReMsg reMsg = JSON.parseObject(result.toString(), VersionInfoReMsg.class);
        if (1 == reMsg.getStatus()) {
            VersionInfo versionInfo = reMsg.getKeylist();
            activity.handleVersionInfo(versionInfo);
        } else {
            ToastUtils.showToast(activity, "获取更新信息失败");
            activity.enterDelayed();
        }
    }
}
