package com.raldenex.activity;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorMsgCountBean;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class MessageCountHandler extends ResultCallback {

    final MainActivity activity;

    MessageCountHandler(MainActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> errorListener, com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this.activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.logErrorWithTag(this.activity.className, "医生的消息数量+" + result.toString());
        Gson p = new Gson();
        DoctorMsgCountBean msgCount = p.fromJson(result.toString(), DoctorMsgCountBean.class);
        String msg = msgCount.getStatus();
        String countStr = msgCount.getCount();
        if (Integer.parseInt(msgCount.getCount()) > 99) {
            this.activity.msgBadgeText.setText("99+");
            this.activity.statusText.setText("99+");
            this.activity.msgBadgeText.setVisibility(View.VISIBLE);
            this.activity.statusText.setVisibility(View.VISIBLE);
        } else if ("1".equals(msg) && StringUtil.isNumeric(countStr) && Integer.parseInt(countStr) > 0) {
            this.activity.msgBadgeText.setText(msgCount.getCount());
            this.activity.statusText.setText(msgCount.getCount());
            this.activity.msgBadgeText.setVisibility(View.VISIBLE);
            this.activity.statusText.setVisibility(View.VISIBLE);
        } else {
            this.activity.msgBadgeText.setVisibility(View.GONE);
            this.activity.statusText.setVisibility(View.GONE);
        }
    }
}
