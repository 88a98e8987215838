/*
 * Handles the answer to the image upload and links it to the publish step: on status 1 it appends
 * the returned image paths to the activity's imageUrls and calls commitCase with the form values
 * saved at construction. The loading dialog stays open on that path, since the publish request
 * follows. On failure or a network error the dialog is closed and a toast is shown.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.UploadImgReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class PublishUploadCallback extends ResultCallback {


	/**
	 * The four strings are held until the upload answers and then passed to commitCase in the
	 * order categoryId, title, content, tags.
	 */
	PublishUploadCallback(RepubDissActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener, String categoryId, String title, String content, String tags) {
		super(context, listener, errorListener);
		this.activity = activity;
		this.categoryId = categoryId;
		this.title = title;
		this.content = content;
		this.tags = tags;
	}

	@Override
	public void onError(VolleyError error) {
		com.raldenex.util.LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常");
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logErrorWithTag(activity.className, (new StringBuilder()).append("uploadresult...").append(response.toString()).toString());
		Gson parser = new Gson();
		UploadImgReMsg reMsg = (UploadImgReMsg) parser.fromJson(response.toString(), com.raldenex.bean.UploadImgReMsg.class);
		int status = reMsg.getStatus();
		if (1 == status) {
			// A success with no data list adds nothing, but commitCase still runs.
			if (reMsg.getData() != null) {
				activity.imageUrls.addAll(reMsg.getData());
			}
			// The loading dialog is not closed here; the callback of the following publish request
			// closes it.
			activity.commitCase(categoryId, title, content, tags);
		} else {
			com.raldenex.util.LoadingDialog.dismissLoading();
			ToastUtils.showToast(activity, "发布失败请稍候再试");
		}
	}

	final String categoryId;
	final String title;
	final String content;
	final String tags;
	final RepubDissActivity activity;


}
