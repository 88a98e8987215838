/*
 * Network callback for ConfirmActivity's hospital list request. On success it logs the raw reply
 * and parses it with Gson into HospitalReturnMsg. When the status is "1" and data is present, it
 * stores every hospital through the activity's hospitalDao and collects their names for the
 * selection popup bound to the hospital field. Otherwise, or on a network error, it shows an error
 * toast. The loading dialog is dismissed first in both callbacks.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.HospitalReturnMsg;
import com.raldenex.bean.Hospital_info;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class HospitalDataListener extends ResultCallback {
	HospitalDataListener(ConfirmActivity activity,Context context, com.android.volley.Response.Listener<JSONObject> successListener,
			com.android.volley.Response.ErrorListener errorListener) {
		super(context, successListener, errorListener);
		this.activity = activity;
	}

	final ConfirmActivity activity;

	@Override
	public void onError(VolleyError error) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "医院数据读取出现问题");
	}

	@Override
	public void onSuccess(JSONObject response) {
		LoadingDialog.dismissLoading();
		Logger.logInfo(activity.className, response.toString());
		Gson ret = new Gson();
		HospitalReturnMsg hospitalReturnMsg = ret.fromJson(response.toString(), HospitalReturnMsg.class);
		if ("1".equals(hospitalReturnMsg.getStatus()) && hospitalReturnMsg.getData() != null) {
			List<Hospital_info> infos = hospitalReturnMsg.getData();
			String[] hospitalStrings = new String[infos.size()];
			Logger.logInfo(activity.className, infos.toString());
			for (int i = 0; i < infos.size(); i++) {
				hospitalStrings[i] = infos.get(i).getName();
				// Each entry is saved as it is read, so a list of three hospitals makes three
				// saveHospitalInfo calls before the popup opens.
				activity.hospitalDao.saveHospitalInfo(infos.get(i));
			}
			activity.selectPopup.showOptions(hospitalStrings, activity.hospitalText, 0, 1, 222);
		} else {
			ToastUtils.showToast(activity, "医院数据读取出现问题");
		}
	}
}
