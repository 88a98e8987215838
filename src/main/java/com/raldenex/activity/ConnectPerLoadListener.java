/*
 * Handles the response that fills ConnectPerActivity's expandable list. A success reply is logged
 * and parsed with Gson into a SysProReMsg. For status "1", its keylist becomes activity.groups and
 * a new ConnectPerExpandAdapter is set on listView. Other statuses change and show nothing. A
 * network error shows a connection toast.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.SysProReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class ConnectPerLoadListener extends ResultCallback {

	final ConnectPerActivity activity;
	
	ConnectPerLoadListener(ConnectPerActivity activity, Context context,
			Listener<JSONObject> errorListener,
			ErrorListener successListener) {
		super(context, errorListener, successListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError paramVolleyError) {
		ToastUtils.showToast(activity, "连接服务器异常");
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		Logger.logErrorWithTag(activity.className, "result..." + response.toString());
		Gson gsonParser = new Gson();
		SysProReMsg sysProReMsg = gsonParser.fromJson(response.toString(), SysProReMsg.class);
		String state = sysProReMsg.getStatus();
		if ("1".equals(state)) {
			// groups is assigned before the adapter is built, because the adapter reads
			// activity.groups on every call.
			activity.groups = sysProReMsg.getKeylist();
			ConnectPerExpandAdapter adapter = new ConnectPerExpandAdapter(activity);
			activity.listView.setAdapter(adapter);
		}
	}

}
