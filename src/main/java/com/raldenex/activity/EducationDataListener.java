/*
 * Network callback for ConfirmActivity's education-level request. On success it parses the reply
 * with Gson into WorkReturnMsg, turns each entry's item name into an option string, and opens the
 * activity's selection popup bound to the degree field. A network error or a bad reply shows an
 * error toast instead. The loading dialog is dismissed first on every path.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.WorkInfo;
import com.raldenex.bean.WorkReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class EducationDataListener extends ResultCallback {
	EducationDataListener(ConfirmActivity activity,Context context, com.android.volley.Response.Listener<JSONObject> successListener, com.android.volley.Response.ErrorListener errorListener) {
		super(context, successListener, errorListener);
		this.activity = activity;
	}

	final ConfirmActivity activity;

	@Override
	public void onError(VolleyError error) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "学历数据读取出现问题");
	}

	@Override
	public void onSuccess(JSONObject response) {
		LoadingDialog.dismissLoading();
		Gson ret = new Gson();
		WorkReturnMsg workReturnMsg = ret.fromJson(response.toString(), WorkReturnMsg.class);
		// Only status "1" with non-null data is accepted; an empty list still opens the popup,
		// with zero options.
		if ("1".equals(workReturnMsg.getStatus()) && workReturnMsg.getData() != null) {
			List<WorkInfo> infos = workReturnMsg.getData();
			String[] educationStrings = new String[infos.size()];
			for (int i = 0; i < infos.size(); i++) {
				educationStrings[i] = infos.get(i).getItem_name();
			}
			activity.selectPopup.showOptions(educationStrings, activity.degreeText, 0, 1, 111);
		} else {
			ToastUtils.showToast(activity, "学历数据读取出现问题");
		}
	}
}
