/*
 * Handles the reply to a voice-file upload for ConsultDetailActivity. On status 1, local voice
 * entries that still lack a URL are removed from activity.voices and replaced by the entries the
 * server returned. firstFlag is then set and submitDiagnosis is called, so submitting follows only
 * a successful upload. Any other status shows the server's msg or a default upload-failure text.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.AudioUploadResponse;
import com.raldenex.bean.DoctorVoice;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class ConsultDetailUploadListener extends ResultCallback {

	final ConsultDetailActivity activity;
	
	ConsultDetailUploadListener(ConsultDetailActivity activity,
			Context paramContext, Listener<JSONObject> errorListener,
			ErrorListener successListener) {
		super(paramContext, errorListener, successListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError paramVolleyError) {
		ToastUtils.showToast(context, "上传语音文件失败!");
	}

	@Override
	public void onSuccess(JSONObject response) {
		
		Gson gsonParser = new Gson();
		AudioUploadResponse audioRes = gsonParser.fromJson(response.toString(), AudioUploadResponse.class);
		int status = audioRes.getStatus();
		String msg = audioRes.getMsg();
		if (status == 1) {
			List<DoctorVoice> voicesFromServer = audioRes.getData();
			// Entries are collected first and removed afterwards, because removing from a standard
			// list inside its for-each loop throws ConcurrentModificationException.
			List<DoctorVoice> removeList = new ArrayList<DoctorVoice>();
			for (DoctorVoice voice : activity.voices) {
				if (StringUtil.isEmpty(voice.getVoiceUrl())) {
					removeList.add(voice);
				}
			}
			// For example, voices [A with URL, B without] and a reply of [C] leave [A, C].
			activity.voices.removeAll(removeList);
			activity.voices.addAll(voicesFromServer);
			activity.firstFlag = true;
			activity.submitDiagnosis();
		} else {
			if (StringUtil.isEmpty(msg)) {
				msg = "上传语音文件失败";
			}
			ToastUtils.showToast(context, msg);
		}
	}

}
