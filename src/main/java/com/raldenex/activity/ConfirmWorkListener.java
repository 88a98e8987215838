/*
 * Handles the work-info list response for ConfirmActivity. Both callbacks dismiss the loading
 * dialog first. A success reply is parsed with Gson into a WorkReturnMsg. For status "1" with a
 * non-empty list, each WorkInfo is stored through workDao and its item name is collected. The
 * names then open in selectPopup, bound to workText. A network error or any other status shows a
 * toast.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.WorkInfo;
import com.raldenex.bean.WorkReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class ConfirmWorkListener extends ResultCallback {

	final ConfirmActivity activity;

	ConfirmWorkListener(ConfirmActivity activity, Context paramContext,
			Listener<JSONObject> errorListener,
			ErrorListener successListener) {
		super(paramContext, errorListener, successListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError paramVolleyError) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "医师数据读取出现问题");
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		LoadingDialog.dismissLoading();
		Gson gsonParser = new Gson();
		WorkReturnMsg resMsg = gsonParser.fromJson(response.toString(), WorkReturnMsg.class);
		if ("1".equals(resMsg.getStatus())) {
			List<WorkInfo> infos = resMsg.getData();
			// An empty or missing list with status "1" does nothing at all: no toast and no popup.
			if (infos != null && infos.size() > 0) {
				String[] workNames = new String[infos.size()];
				for (int i = 0; i < infos.size(); i++) {
					workNames[i] = infos.get(i).getItem_name();// 职称
					// Saved to workDao, which submit reads back by name.
					activity.workDao.saveWorkInfo(infos.get(i));
				}
				activity.selectPopup.showOptions(workNames, activity.workText, 0, 1, 444);
			}
		} else {
			ToastUtils.showToast(activity, "医师数据读取出现问题");
		}
	}

}
