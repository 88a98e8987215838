/*
 * Handles the reply to a request for doctor advice templates on behalf of AddDoctorAdviceActivity.
 * A successful reply is parsed with Gson, and its items are appended to the activity's adapter.
 * Paging turns off once a page comes back empty or shorter than pageSize. If the adapter is still
 * empty after that, a dialog asks the user to import templates and the empty text is shown. Both
 * callbacks end by stopping the refresh indicator.
 */
package com.raldenex.activity;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.response.DoctorAdviceResponse;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

import me.drakeet.materialdialog.MaterialDialog;

class DoctorAdviceListener extends ResultCallback {
	final AddDoctorAdviceActivity activity;

	DoctorAdviceListener(AddDoctorAdviceActivity paramAddDoctorAdviceActivity,
			Context paramContext, com.android.volley.Response.Listener<JSONObject> paramResponseErrorListener,
			com.android.volley.Response.ErrorListener paramResponseSuccessListener) {

		super(paramContext, paramResponseErrorListener, paramResponseSuccessListener);
		this.activity = paramAddDoctorAdviceActivity;
	}

	@Override
	public void onError(VolleyError paramVolleyError) {

        ToastUtils.showToast(activity,"连接服务器异常");
        activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void onSuccess(JSONObject paramJSONObject) {

        Logger.logInfo("DoctorAdviceFragment","返回的数据++" + paramJSONObject.toString());
        DoctorAdviceResponse response = new Gson().fromJson(paramJSONObject.toString(),DoctorAdviceResponse.class);
        // Status 1 marks success. Any other status only shows the server's message and leaves the
        // list as it was.
        if (1 == response.getStatus()) {
            List<DoctorAdviceBean> datas = response.getData();
            if (datas != null && datas.size() > 0) {
                activity.adapter.addAll(datas);
                // A short page means there is nothing more to fetch. With pageSize 20, a reply of
                // 7 items disables pull-to-load, while a reply of 20 keeps it on.
                if (datas.size() < activity.pageSize) {
                    activity.listView.setPullLoadEnable(false);
                }
            } else {
                activity.listView.setPullLoadEnable(false);
            }

            // This checks the adapter's total rather than this page, so an empty later page does
            // not raise the dialog while earlier items are listed.
            if (activity.adapter.getCount() == 0) {
                activity.dialog = new MaterialDialog(activity).setTitle("提示")
                    .setMessage("暂无模板数据，请先导入模板")
                    .setPositiveButton("确定",new DoctorAdviceClickListener(this))
                    .setNegativeButton("取消",new RecipeBackClickListener(this));
                activity.dialog.show();
                activity.emptyText.setVisibility(View.VISIBLE);
            } else {
                activity.emptyText.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showToast(activity,response.getMsg());
        }
        // Reached on both the success and failure status branches, so the spinner stops either
        // way.
        activity.refreshLayout.setRefreshing(false);
	}
}
