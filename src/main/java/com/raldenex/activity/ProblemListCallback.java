package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.DisProblemInfo;
import com.raldenex.bean.DisProblemReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Handles list responses. requestType decides between replacing the list (0) and appending to it
 * (anything else).
 */
class ProblemListCallback extends ResultCallback {

    final int requestType;
    final DisProblemActivity activity;

    ProblemListCallback(DisProblemActivity activity, Context cxt, Listener<JSONObject> errorListener, ErrorListener sucListener, int requestType) {
        super(cxt, errorListener, sucListener);
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(activity, "连接服务器异常");
        if (requestType == 0) {
            activity.listView.setRefreshFail("加载失败");
        } else {
            activity.listView.setLoadMoreSuccess();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logErrorWithTag(activity.className, "result++" + response.toString());
        DisProblemReMsg msg = new Gson().fromJson(response.toString(), DisProblemReMsg.class);
        // 0 means a refresh request, anything else is a load-more request
        if (requestType == 0) {
            if ("1".equals(msg.getStatus())) {
                activity.titleText.setText(msg.getTitle_name());
                activity.problemList.clear();
                // The response items are copied into the cleared list; a missing data array leaves
                // it empty. The adapter reads the field on every call, so it sees the new items.
                List<DisProblemInfo> refreshList = msg.getData();
                if (refreshList != null) {
                    activity.problemList.addAll(refreshList);
                }
                // A refresh with items calls startLoadMore(), and an empty one calls stopLoadMore(). Both
                // still report refresh success.
                if (activity.problemList != null && activity.problemList.size() != 0) {
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.setRefreshSuccess("加载成功");
                    activity.listView.startLoadMore();
                } else {
                    ToastUtils.showToast(activity, "暂无数据");
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.setRefreshSuccess("加载成功");
                    activity.listView.stopLoadMore();
                }
            } else {
                ToastUtils.showToast(activity, "获取数据异常");
                // A bad status on refresh reports a refresh failure and keeps the old list.
                activity.listView.setRefreshFail("加载失败");
            }
        } else {
            // Load more appends only items not already present, compared with equals. If the list
            // holds A,B and the page returns B,C, only C is added.
            List<DisProblemInfo> problemInfoList = msg.getData();
            if (problemInfoList != null && problemInfoList.size() != 0) {
                for (int i = 0; i < problemInfoList.size(); i++) {
                    if (!activity.problemList.contains(problemInfoList.get(i))) {
                        activity.problemList.add(problemInfoList.get(i));
                    }
                }
                activity.adapter.notifyDataSetChanged();
                activity.listView.setLoadMoreSuccess();
            } else {
                // An empty or missing page calls stopLoadMore() and tells the user there is no more data.
                activity.listView.stopLoadMore();
                ToastUtils.showToast(activity, "暂无更多数据");
            }
        }
    }
}
