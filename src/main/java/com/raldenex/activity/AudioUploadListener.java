/*
 * Receives the reply to a voice upload. On success it swaps the activity's local-only voice
 * entries for the server's entries, then resubmits the diagnosis with forceSubmit set. A failure
 * only shows a toast and leaves voiceList as it was.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.AudioUploadResponse;
import com.raldenex.bean.DoctorVoice;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 语音文件上传
 * */
class AudioUploadListener extends ResultCallback {

	AudioUploadListener(ModifyPatientDetailActivity a,Context context, Listener<JSONObject> errorListener,
			ErrorListener successListener) {
		super(context, errorListener, successListener);
		this.activity=a;
	}

	final ModifyPatientDetailActivity activity;
	
	@Override
	public void onError(VolleyError error) {
		ToastUtils.showToast(context, "上传语音文件失败!");
	}

	@Override
	public void onSuccess(JSONObject rlt) {
		AudioUploadResponse dm = new Gson().fromJson(rlt.toString(),
				AudioUploadResponse.class);
		int status = dm.getStatus();
		String msg = dm.getMsg();
		if (status == 1) {
			// 1代表上传成功，需要替换voiceList内的语音文件名里的本地文件路径
			List<DoctorVoice> tmpList = dm.getData();
			// 先清掉本地文件
			List<DoctorVoice> readyToRemove = new ArrayList<DoctorVoice>();
			// Entries without a voice URL are the ones still held only locally; for example,
			// [A(url), B(no url)] with server data [B'] becomes [A, B'], because server entries go
			// to the end.
			for (DoctorVoice item : activity.voiceList) {
				if (StringUtil.isEmpty(item.getVoiceUrl())) {
					readyToRemove.add(item);
				}
			}
			activity.voiceList.removeAll(readyToRemove);
			activity.voiceList.addAll(tmpList);
			// Set before calling submitDiagnosis, which reads it on the activity.
			activity.forceSubmit = true;
			activity.submitDiagnosis();
		} else {
			if (StringUtil.isEmpty(msg)) {
				msg = "上传语音文件失败";
			}
			ToastUtils.showToast(context, msg);
		}
	}

}
