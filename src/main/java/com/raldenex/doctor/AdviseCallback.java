/*
 * Volley result handler for an advice request of HomeFragment2: it logs the raw response under the
 * fragment's tag, parses it with Gson and, when the status is "1", joins the content of every
 * advice item into one space-padded string.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.raldenex.bean.AdviseReMsg;
import com.raldenex.bean.AdviseReMsg.AdviseInfo;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class AdviseCallback extends ResultCallback {
	final HomeFragment2 host;

	AdviseCallback(HomeFragment2 host, Context context, Listener<JSONObject> responseErrorListener, ErrorListener responseSuccessListener){
		super(context, responseErrorListener, responseSuccessListener);
		this.host = host;
	}
	@Override
	public void onError(VolleyError error) {
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logErrorWithTag(host.tag, "advise==" + response.toString());
		Gson parser = new Gson();
		AdviseReMsg adviseMsg = parser.fromJson(response.toString(),
				AdviseReMsg.class);

		if ("1".equals(adviseMsg.getStatus())) {
			List<AdviseInfo> data = adviseMsg.getData();
			if (data != null) {
				// A null data list skips this; otherwise contents are wrapped in runs of spaces,
				// so for contents A and B the text is a short run, A, a long run, B, a long run,
				// then a short run.
				StringBuffer buffer = new StringBuffer();
				buffer.append("         ");
				int len = data.size();
				for (int i = 0; i < len; i++) {
					String str = data.get(i).getContent();
					buffer.append(str + "                                 ");
				}
				buffer.append("         ");
				
			}
		}
	}
	
}
