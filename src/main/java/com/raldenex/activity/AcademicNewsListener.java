/*
 * Handles the server reply for AcademicActivity's news list, either replacing the list on a
 * refresh or appending to it on load-more, as chosen by mode. The JSON reply is parsed with Gson
 * into NewsReMsg. The activity's shared newsList is then changed in place, the adapter is
 * notified, and the list view's refresh or load-more state is set. On every path that changes the
 * data, notifyDataSetChanged runs before the list view state calls.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.NewsInfo;
import com.raldenex.bean.NewsReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Volley success/failure callbacks for {@link AcademicActivity}.
 */
class AcademicNewsListener extends ResultCallback {

    final AcademicActivity activity;
    /**
     * Fixed at construction, so one listener instance serves either a refresh or a load-more,
     * never both.
     */
    final int mode; // 0 = refresh, otherwise load more

    AcademicNewsListener(AcademicActivity activity, Context context,
                          Listener<JSONObject> errorListener,
                          ErrorListener successListener,
                          int mode) {
        super(context, errorListener, successListener);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(activity, "连接服务器异常");
        if (mode == 0) {
            activity.listView.setRefreshFail("加载失败");
        } else {
            activity.listView.setLoadMoreSuccess();
        }
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.logErrorWithTag(activity.className, "result++" + result.toString());
        NewsReMsg newsReMsg = new Gson().fromJson(result.toString(), NewsReMsg.class);
        if (mode == 0) {
            // refresh
            if ("1".equals(newsReMsg.getStatus())) {
                // Refilled in place: the adapter holds this same list.
                activity.newsList.clear();
                // A status of "1" with a null keylist is treated like an empty one and leaves
                // newsList empty.
                if (newsReMsg.getKeylist() != null) {
                    activity.newsList.addAll(newsReMsg.getKeylist());
                }
                // An empty refresh turns load-more off, since there is nothing to page past. A
                // refresh with items calls startLoadMore again, so paging returns after an earlier
                // empty refresh.
                if (activity.newsList.size() == 0) {
                    ToastUtils.showToast(activity, "暂无数据");
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.setRefreshSuccess("加载成功");
                    activity.listView.stopLoadMore();
                } else {
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.setRefreshSuccess("加载成功");
                    activity.listView.startLoadMore();
                }
            } else {
                // Any status other than "1" leaves newsList as it was and marks the refresh as
                // failed.
                ToastUtils.showToast(activity, "获取数据异常");
                activity.listView.setRefreshFail("加载失败");
            }
        } else {
            // load more
            List<NewsInfo> temp = newsReMsg.getKeylist();
            // A null or empty page ends paging and leaves the items already shown untouched.
            if (temp == null || temp.size() == 0) {
                activity.listView.stopLoadMore();
                ToastUtils.showToast(activity, "暂无更多数据");
            } else {
                for (int i = 0; i < temp.size(); i++) {
                    // Items already in newsList by NewsInfo.equals are skipped, so an overlapping
                    // page adds only new entries. For example, with 10 rows shown and a page of 10
                    // that holds 3 repeats, 7 are added, giving 17 rows.
                    if (!activity.newsList.contains(temp.get(i))) {
                        activity.newsList.add(temp.get(i));
                    }
                }
                activity.adapter.notifyDataSetChanged();
                activity.listView.setLoadMoreSuccess();
            }
        }
    }
}
