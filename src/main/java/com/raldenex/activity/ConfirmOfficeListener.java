/*
 * Handles the office-list response for ConfirmActivity. Both callbacks dismiss the loading dialog
 * first. A success reply is logged and parsed with Gson into an OfficeReturnMsg. For status "1"
 * with data present, each OfficeInfo is stored through officeDao and its name is collected. The
 * names then open as options in selectPopup, bound to officeText. A network error shows a
 * server-error toast.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.OfficeInfo;
import com.raldenex.bean.OfficeReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class ConfirmOfficeListener extends ResultCallback {

	final ConfirmActivity activity;

	ConfirmOfficeListener(ConfirmActivity activity, Context paramContext,
			Listener<JSONObject> errorListener,
			ErrorListener successListener) {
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
		LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(activity.className, "offres+" + response.toString());
		Gson gsonParser = new Gson();
		OfficeReturnMsg resMsg = gsonParser.fromJson(response.toString(), OfficeReturnMsg.class);
		// Only status "1" fills the picker; any other status shows a toast and leaves officeDao
		// unchanged.
		if ("1".equals(resMsg.getStatus()) && resMsg.getData() != null) {
			List<OfficeInfo> infos = resMsg.getData();
			// The name array takes the size of the data list, so an empty list with status "1"
			// still calls showOptions, with an empty array.
			String[] officeNames = new String[infos.size()];
			for (int i = 0; i < infos.size(); i++) {
				officeNames[i] = infos.get(i).getOfficeName();
				// Saved to officeDao, which submit reads back by name.
				activity.officeDao.saveOfficeInfo(infos.get(i));
			}
			activity.selectPopup.showOptions(officeNames, activity.officeText, 1, 1, 333);
		} else {
			ToastUtils.showToast(activity, "服务器数据异常");
		}
	}

}
