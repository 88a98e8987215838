/*
 * Handles the server reply to a voice file upload for DoctorAdviceModifyActivity. On status 1, it
 * replaces the activity's voice entries that still have no URL with the entries the server
 * returned. It then attaches the merged list to the held advice bean and passes the bean to
 * saveAdvice. Any other status shows the server message, or a fixed failure toast when that
 * message is empty.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.AudioUploadResponse;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.bean.DoctorVoice;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class AudioUploadCallback extends ResultCallback {

    final DoctorAdviceBean bean;

    final DoctorAdviceModifyActivity activity;

    AudioUploadCallback(DoctorAdviceModifyActivity activity,
                        Context context, com.android.volley.Response.Listener<JSONObject> errorListener,
                        com.android.volley.Response.ErrorListener successListener, DoctorAdviceBean bean) {
        super(context, errorListener, successListener);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onError(VolleyError error) {
        // A network failure only shows a toast; the voices list and the bean stay as they were, so
        // nothing is saved.
        ToastUtils.showToast(context, "上传语音文件失败!");
    }

    @Override
    public void onSuccess(JSONObject response) {
        AudioUploadResponse data = new Gson().fromJson(
                response.toString(), AudioUploadResponse.class);
        int status = data.getStatus();
        String msg = data.getMsg();
        if (status == 1) {
            List<DoctorVoice> newVoices = data.getData();
            // replace the voices that have not been uploaded yet with the uploaded ones
            List<DoctorVoice> found = new ArrayList<DoctorVoice>();
            // Entries are collected into a separate list and removed afterwards, because removing
            // inside a for-each loop would throw ConcurrentModificationException.
            for (DoctorVoice voice : activity.voices) {
                if (StringUtil.isEmpty(voice.getVoiceUrl())) {
                    found.add(voice);
                }
            }
            // Example: voices [a with URL, b without] plus returned [b2] becomes [a, b2]; entries
            // that already have a URL are kept.
            activity.voices.removeAll(found);
            activity.voices.addAll(newVoices);
            activity.hasPendingVoice = true;
            bean.setVoice(activity.voices);
            activity.saveAdvice(bean);
        } else {
            // An empty server message falls back to the fixed failure text.
            if (StringUtil.isEmpty(msg)) {
                msg = "上传语音文件失败";
            }
            ToastUtils.showToast(context, msg);
        }

    }
}
