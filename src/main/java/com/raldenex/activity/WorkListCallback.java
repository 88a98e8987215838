/*
 * Loads job title options for EditPerInfoActivity. On status "1" with a non-empty list, it
 * collects each item name into an array and saves each WorkInfo through the activity's titleDao.
 * When the request type is 222, it then opens the activity's option popup on jobText with those
 * names. An empty list changes nothing, and errors or other statuses show a fixed toast.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.WorkInfo;
import com.raldenex.bean.WorkReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class WorkListCallback extends ResultCallback {

    /**
     * Request type chosen by the caller; only 222 opens the popup, while any other value just
     * stores the titles.
     */
    final int type;

    final EditPerInfoActivity activity;

    WorkListCallback(EditPerInfoActivity activity, Context context,
                     com.android.volley.Response.Listener<JSONObject> errorListener,
                     com.android.volley.Response.ErrorListener successListener, int type) {
        super(context, errorListener, successListener);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity, "职称数据读取出现问题");
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The dialog is dismissed before parsing, so it closes even if the body fails to parse.
        LoadingDialog.dismissLoading();
        WorkReturnMsg bean = new Gson().fromJson(response.toString(),
                WorkReturnMsg.class);
        Logger.logErrorWithTag(activity.className, "work++"
                + response.toString());
        String status = bean.getStatus();
        if ("1".equals(status)) {
            List<WorkInfo> util = bean.getData();
            if (util != null && util.size() > 0) {
                // Names and saves share one loop, so data[i] matches the i-th saved WorkInfo.
                String[] data = new String[util.size()];
                for (int i = 0; i < util.size(); i++) {
                    data[i] = util.get(i).getItem_name();
                    activity.titleDao.saveWorkInfo(util.get(i));
                }
                if (type == 222) {
                    activity.popup.showOptions(data, activity.jobText, 0, 1, 444);
                }
            }
        } else {
            ToastUtils.showToast(activity, "职称数据读取出现问题");
        }
    }

}
