/*
 * Volley callback for DoctorOptionFragment.requestOptions. A reply with status 1 appends its items
 * to mAdapter, disables pull-to-load when the page is short or empty, and shows the empty view
 * only when the adapter holds no rows at all. Any other status shows the server message. Both
 * handlers stop the swipe-refresh spinner.
 */
package com.raldenex.doctor;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorOptionBean;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.response.DoctorOptionResponse;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class OptionListListener extends ResultCallback {

    final DoctorOptionFragment owner;

    OptionListListener(DoctorOptionFragment dOF, Context cxt, com.android.volley.Response.Listener<JSONObject> successListener,
                       com.android.volley.Response.ErrorListener errorListener) {
        super(cxt, successListener, errorListener);
        owner = dOF;
    }

    @Override
    public void onError(VolleyError volleyError) {
        ToastUtils.showToast(owner.getActivity(), "连接服务器异常");
        owner.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

        Logger.logInfo(owner.tag, "返回的数据11++" + jsonObject.toString());
        DoctorOptionResponse response = new Gson()
                .fromJson(jsonObject.toString(), DoctorOptionResponse.class);

        if (1 == response.getStatus()) {
            List<DoctorOptionBean> list = response.getData();
            // A null or empty page ends paging by turning pull-to-load off.
            if (list != null && list.size() > 0) {
                owner.mAdapter.addAll(list);

                // 如果不足一页那么不给上拉加载
                if (list.size() < owner.pageSize) {
                    owner.mListView.setPullLoadEnable(false);
                }

            } else {
                owner.mListView.setPullLoadEnable(false);
            }

            // The empty view follows the adapter's total count, so an empty later page does not
            // hide rows already loaded.
            if (owner.mAdapter.getCount() == 0) {
                owner.emptyView.setVisibility(View.VISIBLE);
            } else {
                owner.emptyView.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showToast(owner.getActivity(), response.getMsg());
        }

        // The spinner is stopped after both status outcomes, so a swipe refresh ends once a reply
        // has been parsed.
        owner.mSwipeRefreshLayout.setRefreshing(false);
    }
}
