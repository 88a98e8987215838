/*
 * Receives the review list reply. Status "1" replaces the activity's remarks with the returned
 * data and refreshes the adapter; other statuses and network errors only show a toast and leave
 * the current list on screen.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.MyRemarkReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class RemarkResponseHandler extends ResultCallback {
	MyRemarkAcitivity activity;
	
	RemarkResponseHandler(MyRemarkAcitivity activity, Context context, Listener<JSONObject> errorListener,
			ErrorListener responseSuccessListener) {
		super(context, errorListener, responseSuccessListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError arg0) {
		ToastUtils.showToast(activity, "连接服务器异常");

	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logErrorWithTag(activity.className, "remarkresult+"
				+ response.toString());
		MyRemarkReMsg msg = new Gson().fromJson(response.toString(),
				MyRemarkReMsg.class);
		if ("1".equals(msg.getStatus())) {
			// The reference is swapped rather than filled in, which works because
			// RemarkListAdapter reads activity.remarks afresh on each call.
			activity.remarks = msg.getData();
			activity.adapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast(activity, "点评信息获取失败");
		}
	}
}
