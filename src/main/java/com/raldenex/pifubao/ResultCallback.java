/*
 * Abstract receiver for JSON request results: subclasses implement onSuccess and onError, and the
 * two create methods wrap this instance in Volley listeners that forward to those methods.
 */
package com.raldenex.pifubao;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class ResultCallback {

	public Context context;
	/**
	 * Static, so each constructor and create call replaces the one value shared by every instance.
	 */
	public static Response.Listener<JSONObject> successListener;
	public static Response.ErrorListener errorListener;
	
	public abstract void onSuccess(JSONObject result);
	public abstract void onError(VolleyError error);
	
	public ResultCallback(Context context, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		super();
		this.context = context;
		ResultCallback.successListener = successListener;
		ResultCallback.errorListener = errorListener;
	}
	
	public Response.Listener<JSONObject> createSuccessListener() {
		successListener = new SuccessCallbackAdapter(this);
		return successListener;
	}
	 
	 public Response.ErrorListener createErrorListener() {
		errorListener = new ErrorCallbackAdapter(this);
		return errorListener;
	 }
}
