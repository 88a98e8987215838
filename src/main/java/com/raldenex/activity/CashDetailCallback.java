/*
 * Feeds pages of cash detail records into CashDetailActivity's pull list. The type given at
 * construction picks the mode: 0 replaces the list after a refresh, any other value appends a
 * further page. Results go into the activity's cashItems list, which is handed to the adapter, and
 * the list view's load-more state is switched on, off or marked done to match.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.CashDeReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class CashDetailCallback extends ResultCallback {
    final CashDetailActivity activity;
    /**
     * 0 means refresh; any other value means load more.
     */
    final int type;

    CashDetailCallback(CashDetailActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener, int type) {
        super(context, errorListener, responseSuccessListener);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(activity, "连接服务器异常");
        // A failed refresh is marked as failed, while a failed load-more is only ended with
        // setLoadMoreSuccess.
        if (0 == type) {
            activity.listView.setRefreshFail("加载失败");
        } else {
            activity.listView.setLoadMoreSuccess();
        }
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.logErrorWithTag(activity.className, "result++" + result.toString());
        Gson gson = new Gson();
        CashDeReMsg reMsg = gson.fromJson(result.toString(), CashDeReMsg.class);
        if (0 == type) {
            // Only the refresh path checks the status; the load-more path uses whatever data
            // arrives.
            if ("1".equals(reMsg.getStatus())) {
                if (activity.cashItems != null)
                    activity.cashItems.clear();
                // the cleared list is kept when the server sends none
                activity.cashItems = reMsg.getData() != null ? reMsg.getData() : activity.cashItems;
                // A non-empty page turns load-more on; an empty one shows a toast, shows the empty
                // list and turns load-more off.
                if (activity.cashItems != null && activity.cashItems.size() != 0) {
                    activity.adapter.setItems(activity.cashItems);
                    activity.listView.startLoadMore();
                } else {
                    ToastUtils.showToast(activity, "暂无明细数据");
                    activity.adapter.setItems(activity.cashItems);
                    activity.listView.stopLoadMore();
                }
            } else {
                ToastUtils.showToast(activity, "获取数据异常");
                activity.listView.setRefreshFail("加载失败");
            }
        } else {
            List<CashDeReMsg.CashItem> cashItems = reMsg.getData();
            if (null != cashItems && cashItems.size() != 0) {
                for (int i = 0; i < cashItems.size(); i++) {
                    // Items equal to one already held are skipped, so a page overlapping the last
                    // one adds only new records.
                    if (!activity.cashItems.contains(cashItems.get(i)))
                        activity.cashItems.add(cashItems.get(i));
                }
                activity.adapter.setItems(activity.cashItems);
                activity.listView.setLoadMoreSuccess();
            } else {
                activity.listView.stopLoadMore();
                ToastUtils.showToast(activity, "暂无更多数据");
            }
        }
    }
}
