/*
 * Handles the result of a notice list request for MyMsgActivity. loadType 0 marks a
 * pull-to-refresh that replaces the notices list, and any other value marks a load-more page that
 * is appended. Each path updates the adapter and tells the ZrcListView how the refresh or
 * load-more ended. Afterwards the whole list is scanned to raise the new-message flag.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.NoticeInfo;
import com.raldenex.bean.NoticeReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class MyMsgListResponseListener extends ResultCallback {
    MyMsgListResponseListener(MyMsgActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener, int loadType) {
        super(context, listener, errorListener);
        this.activity = activity;
        this.loadType = loadType;
    }

    final MyMsgActivity activity;
    final int loadType;

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this.activity, "连接服务器异常");
        // On a network failure a refresh is reported as failed, while a load-more is ended with
        // setLoadMoreSuccess() and the current rows stay.
        if (this.loadType == 0) {
            this.activity.listView.setRefreshFail("加载失败");
        } else {
            this.activity.listView.setLoadMoreSuccess();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logErrorWithTag(this.activity.className, "result...." + response.toString());
        Gson gson = new Gson();
        // The response is parsed with Gson into NoticeReMsg. For a refresh, the list is only used
        // when the status is "1".
        NoticeReMsg msg = gson.fromJson(response.toString(), NoticeReMsg.class);
        if (this.loadType == 0) {
            if ("1".equals(msg.getStatus())) {

                this.activity.notices.clear();
                // keep the cleared list when the server sends none, so the adapter never sees null
                if (msg.getList() != null) {
                    this.activity.notices = msg.getList();
                }
                // When the result is empty, stopLoadMore() is called instead of startLoadMore(); both
                // branches still notify the adapter.
                if (this.activity.notices == null || this.activity.notices.size() == 0) {
                    ToastUtils.showToast(this.activity, "暂无通知");
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.listView.setRefreshSuccess("加载成功");
                    this.activity.listView.stopLoadMore();
                } else {
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.listView.setRefreshSuccess("加载成功");
                    this.activity.listView.startLoadMore();
                }

            } else {
                ToastUtils.showToast(this.activity, "服务器异常");
                this.activity.listView.setRefreshFail("加载失败");
            }
        } else {
            // A load-more page ignores the status and looks only at the returned list.
            List<NoticeInfo> infoList = msg.getList();
            // A null or empty page appends nothing: stopLoadMore() is called and the current rows
            // stay as they are.
            if (infoList == null || infoList.size() == 0) {
                this.activity.listView.stopLoadMore();
                ToastUtils.showToast(this.activity, "暂无更多数据");
            } else {
                for (int i = 0; i < infoList.size(); i++) {
                    // An item is skipped when contains(), and so NoticeInfo's equals, finds it
                    // already present. A page of three where one is already shown adds two rows.
                    if (!this.activity.notices.contains(infoList
                            .get(i))) {
                        this.activity.notices.add(infoList.get(i));
                    }
                }
                this.activity.adapter.notifyDataSetChanged();
                this.activity.listView.setLoadMoreSuccess();
            }
        }
        // After either path, if any notice has read status "0", the isHaveNewMsg preference is set
        // to true and the scan stops at the first match. This code only ever sets the flag to
        // true.
        if (this.activity.notices != null) {
            for (int m = 0; m < this.activity.notices.size(); m++) {
                NoticeInfo info = this.activity.notices.get(m);
                if ("0".equals(info.getReadstatus())) {
                    PrefsHelper.putBoolean(this.activity, "isHaveNewMsg", true);
                    break;
                }
            }
        }
    }
}
