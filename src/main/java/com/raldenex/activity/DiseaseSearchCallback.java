/*
 * Applies the result of a disease-by-name search to DiagnosiActivity. Both outcomes dismiss the
 * loading dialog first. On status "1", the response data replaces the activity's diseaseInfos, the
 * search icon is shown and the adapter is notified. The manual-add button appears only when the
 * result list is empty. Any other status shows a data-error toast.
 */
package com.raldenex.activity;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.DeseaByNameReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class DiseaseSearchCallback extends ResultCallback {

    final DiagnosiActivity activity;

    DiseaseSearchCallback(DiagnosiActivity activity, Context cxt, Listener<JSONObject> errorListener, ErrorListener sucListener) {
        super(cxt, errorListener, sucListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject response) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className, response.toString());
        DeseaByNameReturnMsg msg = new Gson().fromJson(response.toString(), DeseaByNameReturnMsg.class);
        // Status is compared here as the string "1", whereas AdviceDetailCallback compares a
        // numeric status.
        if ("1".equals(msg.getStatus())) {
            // The old list object is emptied before the field is pointed at the new data; the
            // adapter reads the field on each call, so it sees the new list.
            activity.diseaseInfos.clear();
            activity.diseaseInfos = msg.getData();
            // For a search of "  acne " with no match, customName becomes "acne" and the prompt
            // offers to add "acne" by hand.
            if (activity.diseaseInfos.size() != 0) {
                activity.searchIcon.setVisibility(View.VISIBLE);
                activity.addButton.setVisibility(View.GONE);
            } else {
                activity.searchIcon.setVisibility(View.VISIBLE);
                activity.customName = activity.searchEdit.getText().toString().trim();
                activity.addButton.setVisibility(View.VISIBLE);
                activity.addTextView.setText("搜索不到“" + activity.customName + "”，是否需要手动添加?");
            }
            Logger.logErrorWithTag(activity.className, activity.diseaseInfos.toString());
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(activity, "服务器获取数据异常");
        }
    }
}
