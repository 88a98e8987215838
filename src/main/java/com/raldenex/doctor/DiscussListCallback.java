/*
 * Handles the case-discussion list response for DiscussFragment. It parses the JSON with Gson and
 * appends rows when the status is 1 and data is present. An empty page stops further paging, and
 * any other status shows a failure toast. On both success and error it ends the pull-to-refresh
 * header and the list's load-more indicator.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.CottomDiscussBean;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class DiscussListCallback extends ResultCallback {
    final DiscussFragment outer;

    DiscussListCallback(DiscussFragment discussFragment, Context context,
                        com.android.volley.Response.Listener<JSONObject> errorListener, com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.outer = discussFragment;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this.outer.context, "连接服务器异常");
        // Both indicators are ended on error too, so a failed refresh or page load does not keep
        // spinning.
        this.outer.header.refreshComplete(false, this.outer.refreshLayout);
        this.outer.listView.stopLoading();
        Logger.logInfo("DisDiscussFragment", "病例讨论++=========================================error");
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logInfo("DisDiscussFragment", "病例讨论+list+" + response.toString());
        CottomDiscussBean scripList = new Gson().fromJson(response.toString(), CottomDiscussBean.class);
        if (1 == scripList.getStatus()) {
            // A missing or empty page ends paging: load-more stays off until refreshData turns it
            // back on. The not-found toast appears only on page 1 with a keyword, for example a
            // search for "abc" that returns no rows. A later empty page just stops paging.
            if (scripList.getData() == null || scripList.getData().size() <= 0) {
                if (this.outer.page == 1 && StringUtil.isNotEmpty(this.outer.keyword)) {
                    ToastUtils.showToast(this.outer.getActivity(), StringUtil.concat("抱歉,", "未找到\"", this.outer.keyword, "\"相关病例讨论"));
                }
                this.outer.listView.setPullLoadEnable(false);
            } else {
                this.outer.adapter.addItems(scripList.getData());
            }
        } else {
            // The status is not 1, so the rows are left as they were.
            ToastUtils.showToast(this.outer.context, "获取信息失败");
        }
        this.outer.header.refreshComplete(true, this.outer.refreshLayout);
        this.outer.listView.stopLoading();
    }
}
