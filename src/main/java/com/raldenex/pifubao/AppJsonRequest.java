/*
 * Volley JSON request that carries a session cookie across calls. parseNetworkResponse saves the
 * name=value part of any Set-Cookie reply header under the preference "Cookies", and getHeaders
 * sends the stored value back as a Cookie header on later requests. Replies are decoded with the
 * charset of their Content-Type, or UTF-8 when none is given, and parsed into a JSONObject.
 */
package com.raldenex.pifubao;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's JSON POST: keeps the server's cookie (pref "Cookies", cleared on logout) and sends it
 * back; a reply without a charset is read as UTF-8.
 */
public class AppJsonRequest extends JsonObjectRequest {

	private final Context context;

	public AppJsonRequest(int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			Context context, String requestUrl) {
		super(method, url, jsonRequest, listener, errorListener);
		// Keeps the application context, which outlives the request, so queued work does not hold
		// a finished screen.
		this.context = context.getApplicationContext();
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Copies into a new map so the Cookie header can be added without changing the map the
		// superclass returns.
		Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
		String cookie = HttpHelper.loadPref(context, "Cookies", "");
		if (!TextUtils.isEmpty(cookie)) {
			headers.put("Cookie", cookie);
		}
		return headers;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		String cookie = response.headers == null ? null : response.headers.get("Set-Cookie");
		if (!TextUtils.isEmpty(cookie)) {
			// Only the first name=value pair is kept: "sid=ab12; Path=/; HttpOnly" stores
			// "sid=ab12".
			HttpHelper.savePref(context, "Cookies", cookie.split(";")[0]);
		}
		// A body that is not a JSON object, or an unknown charset, becomes a ParseError for the
		// error listener rather than a thrown exception.
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}
}
