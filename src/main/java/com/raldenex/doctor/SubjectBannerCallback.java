/*
 * Handles the banner response for SubjectNewsFragment. When the status is 1, it replaces the
 * fragment's subjects with the response data. If any items exist, it rebuilds bannerUrls from each
 * subject's icon in the same order and passes them to the banner, so slide i matches subjects[i]
 * in BannerClickListener. It does not end the refresh header.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.SubjectBean;
import com.raldenex.bean.SubjectListResponse;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class SubjectBannerCallback extends ResultCallback {
    final SubjectNewsFragment outer;

    SubjectBannerCallback(SubjectNewsFragment subjectNewsFragment, Context context,
                          com.android.volley.Response.Listener<JSONObject> errorListener,
                          com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.outer = subjectNewsFragment;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this.outer.context, "连接服务器异常");
        Logger.logInfo("SubNewsFragment", "banner++=========================================error");
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logInfo("SubNewsFragment", "banner++" + response.toString());
        SubjectListResponse subectListResponse = new Gson().fromJson(response.toString(),
                SubjectListResponse.class);
        if (1 == subectListResponse.getStatus()) {
            Logger.logInfo("SubNewsFragment", "banner++===========================");
            // subjects is replaced even when the data is null or empty; in that case the banner
            // keeps its previous images.
            this.outer.subjects = subectListResponse.getData();
            if (this.outer.subjects != null && this.outer.subjects.size() != 0) {
                this.outer.bannerUrls.clear();
                for (SubjectBean sb : this.outer.subjects) {
                    this.outer.bannerUrls.add(sb.getIcon());
                }
                this.outer.bannerLayout.setViewUrls(this.outer.bannerUrls);
                return;
            }
            return;
        }
        // Reached only when the status is not 1.
        ToastUtils.showToast(this.outer.context, "获取轮播图片失败");
    }
}
