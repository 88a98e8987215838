/*
 * Handles the reply to saving a suggestion template. The name and detail that were sent are kept
 * so that, in edit mode, the activity's option can be updated and returned. On success the screen
 * closes with result code 12; otherwise a toast shows the server message.
 */
package com.raldenex.activity;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.response.BaseResponse;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class SaveSugResponseListener extends ResultCallback {

	final String tempName;
	final String detail;
	final MoreSugEditActivity activity;

	SaveSugResponseListener(MoreSugEditActivity a,Context context, Listener<JSONObject> errorListener,
			ErrorListener successListener, String str, String str2) {
		super(context, errorListener, successListener);
		this.activity=a;
		tempName = str;
		detail = str2;
	}

	@Override
	public void onError(VolleyError error) {
		// A failure only closes the loading dialog; the edit screen stays open.
		LoadingDialog.dismissLoading();
	}

	@Override
	public void onSuccess(JSONObject rlt) {
		LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(activity.className, "result..." + rlt.toString());
		BaseResponse dm = new Gson().fromJson(rlt.toString(),
				BaseResponse.class);
		if (dm.getStatus() == 1) {
			ToastUtils.showToast(activity, "保存成功");
			Intent intent = new Intent();
			// Only editing returns the updated bean; other save types return an intent with no
			// extras.
			if ("edit".equals(activity.editType)) {
				activity.option.setTempName(tempName);
				activity.option.setDetail(detail);
				intent.putExtra("bean", activity.option);
			}
			activity.setResult(12, intent);
			this.activity.finish();
		} else {
			ToastUtils.showToast(activity, "保存失败，" + dm.getMsg());
		}
	}

}
