package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.o;
import com.android.volley.p;
import com.google.gson.Gson;
import com.raldenex.bean.OfficeInfo;
import com.raldenex.bean.OfficeReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Handles the office list reply for ConfirmActivity and opens its picker with the office names.
 */
class ConfirmOfficeListener extends ResultCallback {

	final ConfirmActivity activity;

	ConfirmOfficeListener(ConfirmActivity activity, Context paramContext,
			p errorListener,
			o successListener) {
		super(paramContext, errorListener, successListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError paramVolleyError) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "服务器异常");
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		// The loading dialog is dismissed first, so it closes whatever the reply holds.
		LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(activity.logTag, "offres+" + response.toString());
		Gson gsonParser = new Gson();
		OfficeReturnMsg resMsg = gsonParser.fromJson(response.toString(), OfficeReturnMsg.class);
		// Only status "1" fills the picker; any other status shows a toast and leaves officeData
		// unchanged.
		if ("1".equals(resMsg.getStatus())) {
			List<OfficeInfo> infos = resMsg.getData();
			String[] officeNames = new String[infos.size()];
			for (int i = 0; i < infos.size(); i++) {
				officeNames[i] = infos.get(i).getOfficeName();
				// Entries are appended; this method never clears officeData.
				activity.officeData.add(infos.get(i));
			}
			activity.picker.show(officeNames, activity.officeSelection, 1, 1, 333);
		} else {
			ToastUtils.showToast(activity, "服务器数据异常");
		}
	}

}
