/*
 * Handles the subject news list response for SubjectNewsFragment. Status 1 with rows appends them
 * through the adapter, and status 1 with no rows disables load-more until the next refreshData.
 * Any other status shows a failure toast. On both success and error it ends the pull-to-refresh
 * header and the list's loading state.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.SubjectListResponse;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class SubjectListCallback extends ResultCallback {
    final SubjectNewsFragment outer;

    SubjectListCallback(SubjectNewsFragment subjectNewsFragment, Context context,
                        com.android.volley.Response.Listener<JSONObject> errorListener, com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.outer = subjectNewsFragment;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this.outer.context, "连接服务器异常");
        // Both indicators are ended on error too, so a failed refresh or page load stops spinning.
        this.outer.header.refreshComplete(false, this.outer.refreshLayout);
        this.outer.listView.stopLoading();
        Logger.logInfo("SubNewsFragment", "学科动态++=========================================error");
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logInfo("SubNewsFragment", "学科动态++" + response.toString());
        SubjectListResponse subectListResponse = new Gson().fromJson(response.toString(),
                SubjectListResponse.class);
        if (1 == subectListResponse.getStatus()) {
            Logger.logInfo("SubNewsFragment", "学科动态 list++===========================");
            // An empty page marks the end. For example, asking for page 3 when only two pages of
            // 20 exist turns load-more off.
            if (subectListResponse.getData() == null || subectListResponse.getData().size() <= 0) {
                this.outer.listView.setPullLoadEnable(false);
            } else {
                this.outer.adapter.addSubjects(subectListResponse.getData());
            }
        } else {
            ToastUtils.showToast(this.outer.context, "获取信息失败");
        }
        this.outer.header.refreshComplete(true, this.outer.refreshLayout);
        this.outer.listView.stopLoading();
    }
}
