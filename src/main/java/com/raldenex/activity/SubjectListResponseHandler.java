/*
 * Handles each page of the subject-list request for MinClassMoreActivity. A successful page is
 * appended to the activity's subjects list and handed to the adapter, and an empty page turns off
 * load-more. Both success and error stop the pull-refresh header and the list's loading state. The
 * status here is an integer, not a string.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.SubjectListResponse;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class SubjectListResponseHandler extends ResultCallback {

    final MinClassMoreActivity activity;

    SubjectListResponseHandler(MinClassMoreActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> errorListener, com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this.activity, "连接服务器异常");
        // Errors pass false to refreshComplete, where the success path passes true.
        this.activity.header.refreshComplete(false, this.activity.refreshLayout);
        this.activity.listView.stopLoading();
        Logger.logInfo(this.activity.className, "学科动态++=========================================error");
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.logErrorWithTag(this.activity.className, "result++" + result.toString());
        Gson p = new Gson();
        SubjectListResponse subList = p.fromJson(result.toString(), SubjectListResponse.class);
        if (1 == subList.getStatus()) {
            // A null or empty page is taken as the end of the data: load-more is disabled and the
            // list is left as it is.
            if (subList.getData() == null || subList.getData().size() == 0) {
                this.activity.listView.setPullLoadEnable(false);
            } else {
                // Pages build up in the shared subjects list. RefreshTask clears it before
                // reloading page 1, so only load-more pages add to existing items.
                this.activity.subjects.addAll(subList.getData());
                if (!(this.activity.subjects == null || this.activity.subjects.size() == 0)) {
                    this.activity.adapter.setSubjects(this.activity.subjects);
                }
            }
        } else {
            ToastUtils.showToast(this.activity, "获取信息失败");
        }
        // Runs for both a "1" and a failed status, so both indicators stop either way.
        this.activity.header.refreshComplete(true, this.activity.refreshLayout);
        this.activity.listView.stopLoading();
    }
}
