/*
 * Handles one page of the unimported advice list for DoctorAdviceUnImportListActivity. On status 1
 * it appends the page to the adapter and turns off pull-to-load when the page is empty or shorter
 * than pageSize. It then shows or hides the empty view and the import control based on the
 * adapter's total count. On an error or a non-1 status it steps pageNo back by one. The swipe
 * refresh indicator is stopped on every outcome.
 */
package com.raldenex.activity;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctotUnimportAdvice;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.response.DoctorUnImportAdviceResponse;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class UnImportListCallback extends ResultCallback {

    final DoctorAdviceUnImportListActivity activity;

    UnImportListCallback(DoctorAdviceUnImportListActivity activity,
                         Context context, com.android.volley.Response.Listener<JSONObject> errorListener,
                         com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(activity, "连接服务器异常");
        // Both failure paths decrement pageNo, so the next load asks for the same page number as
        // before this request.
        activity.pageNo--;
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logInfo("DoctorAdviceUnImportListActivity",
                "返回的数据++" + response.toString());
        DoctorUnImportAdviceResponse resultData = new Gson().fromJson(
                response.toString(), DoctorUnImportAdviceResponse.class);
        int status = resultData.getStatus();
        if (1 == status) {
            List<DoctotUnimportAdvice> advices = resultData.getData();
            if (advices != null && advices.size() > 0) {
                activity.advicesAdapter.addAdvices(advices);
                // Example: with pageSize 10, a page of 7 items means there are no more pages, so
                // pull-to-load is disabled; a full page of 10 leaves it on.
                if (advices.size() < activity.pageSize) {
                    activity.adviceListView.setPullLoadEnable(false);
                }
            } else {
                activity.adviceListView.setPullLoadEnable(false);
            }
            // The count comes from the adapter, not from this page, so an empty later page keeps
            // the list visible when earlier pages were loaded.
            int count = activity.advicesAdapter.getCount();
            if (count == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.setImportEnabled(false);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.setImportEnabled(true);
            }
        } else {
            activity.pageNo--;
            ToastUtils.showToast(activity, resultData.getMsg());
        }
        // This runs for both status branches, so the spinner stops after every server reply.
        activity.refreshLayout.setRefreshing(false);

    }

}
