/*
 * Applies the appointment list response to MyOrderActivity. The orders list is emptied first and
 * then replaced with the parsed data when the status is "1"; the adapter is notified either way.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.OrderListInfoMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class MyOrderListResponseListener extends ResultCallback {
    MyOrderListResponseListener(MyOrderActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.activity = activity;
    }

    final MyOrderActivity activity;

    @Override
    public void onError(VolleyError error) {
        // A network error only shows a toast; the orders and the list view keep their current
        // content.
        ToastUtils.showToast(this.activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Because the list is cleared before parsing, a status other than "1" leaves the screen
        // with no rows.
        this.activity.orders.clear();
        Logger.logErrorWithTag(this.activity.className, response.toString());
        Gson gson = new Gson();

        OrderListInfoMsg orderMsg = gson.fromJson(response.toString(), OrderListInfoMsg.class);
        if ("1".equals(orderMsg.getStatus())) {
            this.activity.orders = orderMsg.getData();
            this.activity.adapter.notifyDataSetChanged();
        } else {
            this.activity.adapter.notifyDataSetChanged();
            ToastUtils.showToast(this.activity, "获取预约病人信息异常");
        }
    }
}
