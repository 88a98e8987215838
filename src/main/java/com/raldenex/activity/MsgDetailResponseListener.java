/*
 * Volley callback for a message-detail request: the success reply is parsed with Gson into a
 * ReturnMessage, and errors produce no toast.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;

import org.json.JSONObject;

class MsgDetailResponseListener extends ResultCallback {

	MsgDetailResponseListener(MsgDetailActivity a,Context context, Listener<JSONObject> errorListener,
			ErrorListener successListener) {
		super(context, errorListener, successListener);
		this.activity=a;
	}

	final MsgDetailActivity activity;
	
	@Override
	public void onError(VolleyError error) {
		
	}

	@Override
	public void onSuccess(JSONObject rlt) {
		// The JSON object is turned back into text so Gson can map it onto the ReturnMessage bean.
		ReturnMessage rm = new Gson().fromJson(rlt.toString(),
				ReturnMessage.class);
		
	}

}
