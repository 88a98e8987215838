/*
 * Bridges Volley's success listener to a ResultCallback, handing each JSON response to its
 * onSuccess.
 */
package com.raldenex.pifubao;

import com.android.volley.Response;

import org.json.JSONObject;

class SuccessCallbackAdapter implements Response.Listener<JSONObject> {
	
	final ResultCallback callback;
	
	SuccessCallbackAdapter(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		callback.onSuccess(response);
	}
}
