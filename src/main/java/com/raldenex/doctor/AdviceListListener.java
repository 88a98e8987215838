/*
 * Volley callback for the paged advice list request of DoctorAdviceFragment. A reply with status 1
 * appends its items to the owner's adapter, turns pull-to-load off once a page comes back short or
 * empty, and shows or hides the empty view by the adapter's total count. A connection error or a
 * status other than 1 decrements the owner's page. Both handlers stop the swipe-refresh spinner.
 */
package com.raldenex.doctor;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.response.DoctorAdviceResponse;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * DoctorAdviceFragment 中 requestAdviceData(),获取诊疗建议的回调
 */
class AdviceListListener extends ResultCallback {

    final DoctorAdviceFragment owner;

    AdviceListListener(DoctorAdviceFragment dAF, Context cxt, com.android.volley.Response.Listener<JSONObject> successListener,
                              com.android.volley.Response.ErrorListener errorListener) {
        super(cxt, successListener, errorListener);
        owner = dAF;
    }

    @Override
    public void onError(VolleyError volleyError) {
        ToastUtils.showToast(owner.getActivity(), "连接服务器异常");
        // Decrementing undoes the page step for the failed request, so a failed request for page 3
        // leaves page at 2.
        --owner.page; // 这里减回来
        owner.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

        Logger.logInfo(owner.tag, "返回的数据++" + jsonObject.toString());
        DoctorAdviceResponse response = new Gson()
                .fromJson(jsonObject.toString(), DoctorAdviceResponse.class);

        if (1 == response.getStatus()) {
            List<DoctorAdviceBean> list = response.getData();
            // A null or empty list means there are no more pages, so the else branch disables
            // pull-to-load.
            if (list != null && list.size() > 0) {
                owner.adapter.addAll(list);

                // 如果不足一页那么不给上拉加载
                if (list.size() < owner.pageSize) {
                    owner.listView.setPullLoadEnable(false);
                }

            } else {
                owner.listView.setPullLoadEnable(false);
            }

            // 数据为空，显示空View
            if (owner.adapter.getCount() == 0) {
                owner.emptyView.setVisibility(View.VISIBLE);
            } else {
                owner.emptyView.setVisibility(View.GONE);
            }
        } else {
            // Same page rollback as in onError, used when the reply's status is not 1.
            --owner.page;
            ToastUtils.showToast(owner.getActivity(), response.getMsg());
        }

        owner.swipeRefresh.setRefreshing(false);
    }
}
