/*
 * Handles the disease-list response for ConfirmActivity. Both callbacks dismiss the loading dialog
 * first. On success the JSON is parsed with Gson into a DeseaseReturnMsg. For status "1", the
 * disease lists of all groups in its data are merged into one list; each entry is stored through
 * diseaseDb, and the names open as options in selectPopup, bound to diseaseText. A network error
 * or any other status only shows a toast.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.DeseaseInfo;
import com.raldenex.bean.DeseaseReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class ConfirmDiseaseListener extends ResultCallback {

	final ConfirmActivity activity;

	ConfirmDiseaseListener(ConfirmActivity activity, Context paramContext,
			Listener<JSONObject> errorListener,
			ErrorListener successListener) {
		super(paramContext, errorListener, successListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError paramVolleyError) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "疾病数据读取出现问题");
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		LoadingDialog.dismissLoading();
		Gson gsonParser = new Gson();
		DeseaseReturnMsg resMsg = gsonParser.fromJson(response.toString(), DeseaseReturnMsg.class);
		Logger.logErrorWithTag(activity.className, "dis++" + response.toString());
		if ("1".equals(resMsg.getStatus())) {
			// infos2 collects the entries of every group in data order. For example, groups
			// holding 2 and 3 diseases give a list of 5, and the picker shows those 5 names in
			// that order.
			List<DeseaseInfo> infos2 = new ArrayList<DeseaseInfo>();
			if (resMsg != null) {
				if (resMsg.getData() != null && resMsg.getData().size() > 0) {
					for (int i = 0; i < resMsg.getData().size(); i++) {
						List<DeseaseInfo> infos1 = resMsg.getData().get(i).getList();
						infos2.addAll(infos1);
					}
				}
				// When no group has entries, nothing is saved and no popup opens, even though the
				// status was "1".
				if (infos2.size() > 0 && infos2 != null) {
					for (int i = 0; i < infos2.size(); i++) {
						// Saved to diseaseDb, which submit reads back by name.
						activity.diseaseDb.insert(infos2.get(i));
					}
					// 将疾病名称组成名称数组
					String[] diseaseNames = new String[infos2.size()];
					// Index i of diseaseNames matches infos2.get(i), so the names appear in the
					// same order as the entries were stored.
					for (int i = 0; i < infos2.size(); i++) {
						diseaseNames[i] = infos2.get(i).getName();// 疾病
					}
					
					activity.selectPopup.showOptions(diseaseNames, activity.diseaseText, 1,
							1, 555);
				}
			}
		} else {
			ToastUtils.showToast(activity, "疾病数据读取出现问题");
		}
	}

}
