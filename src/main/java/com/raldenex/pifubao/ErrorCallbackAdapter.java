/*
 * Bridges Volley's error listener to a ResultCallback, passing each VolleyError to its onError.
 */
package com.raldenex.pifubao;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorCallbackAdapter implements Response.ErrorListener {

	final ResultCallback callback;
	
	ErrorCallbackAdapter(ResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onError(error);
	}

}
