/*
 * Volley result handler for the banner image request of HomeFragment2: a status of "1" stores the
 * parsed list on the fragment and asks it to display the banners, while any other status or a
 * network error shows a toast.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.raldenex.bean.ScrollPicReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

class ScrollPicCallback extends ResultCallback {
    final HomeFragment2 host;

    ScrollPicCallback(HomeFragment2 host, Context context, Listener<JSONObject> responseErrorListener, ErrorListener responseSuccessListener){
        super(context, responseErrorListener, responseSuccessListener);
        this.host = host;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(host.context, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logErrorWithTag(host.tag, "result++" + response.toString());
        Gson parser = new Gson();
        ScrollPicReMsg scrollMsg = parser.fromJson(response.toString(),
                ScrollPicReMsg.class);
        if ("1".equals(scrollMsg.getStatus())) {

            // Assigned before the checks, so a null or empty list still replaces earlier banners,
            // yet showBanners runs only for a non-empty list and no toast appears.
            host.banners = scrollMsg.getData();

            if (host.banners != null) {
                int size = host.banners.size();
                if (size != 0) {
                    host.showBanners();
                }
            }
        } else {
            ToastUtils.showToast(host.context, "获取轮播图片失败");
        }
    }
}
