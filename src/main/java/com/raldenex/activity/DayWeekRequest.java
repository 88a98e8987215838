/*
 * Response handler for the schedule screen's weekly-plan request. Either outcome first closes the
 * shared loading dialog, and a network failure only shows a connection toast. On success the raw
 * JSON is logged and parsed by Gson into a DayWeekReMsg. Only status "1" stores the data in the
 * activity's weekInfos and redraws the week view; any other status shows a failure toast and keeps
 * the old data.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.DayWeekReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class DayWeekRequest extends ResultCallback {
    final ScheActivity activity;

    DayWeekRequest(ScheActivity scheActivity, Context context,
                   Listener<JSONObject> errorListener, ErrorListener successListener) {
        super(context, errorListener, successListener);
        activity = scheActivity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity.context, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className, "week_result++" + result.toString());
        DayWeekReMsg dayScheList = new Gson().fromJson(result.toString(), DayWeekReMsg.class);
        // Comparing from the literal means a missing status is treated as a failure, not a crash.
        if ("1".equals(dayScheList.getStatus())) {
            activity.weekInfos = dayScheList.getData();
            activity.showWeekSchedule(activity.weekInfos);
        } else {
            ToastUtils.showToast(activity.context, "获取数据失败");
        }
    }
}
