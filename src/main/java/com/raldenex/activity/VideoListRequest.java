/*
 * Response handler for the first load of the video list screen's patient queue. It works like the
 * next-queue handler but does not log the response. Both outcomes close the loading dialog, and
 * success clears the shown list before parsing. Status 1 adopts the returned queue, signals the
 * handler and stores the first id when the queue is non-empty, or toasts when it is empty; other
 * statuses toast a failure.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.VideoListResponse;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class VideoListRequest extends ResultCallback {
	final VideoListActivity activity;

	VideoListRequest(VideoListActivity videoListActivity, Context context, Listener<JSONObject> errorListener, ErrorListener successListener) {
		super(context, errorListener, successListener);
		activity = videoListActivity;
	}

	@Override
	public void onError(VolleyError error) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常");
	}

	@Override
	public void onSuccess(JSONObject result) {
		LoadingDialog.dismissLoading();
		activity.queueList.clear();
		activity.adapter.notifyDataSetChanged();
		VideoListResponse info = new Gson().fromJson(result.toString(), VideoListResponse.class);
		if (info != null) {
			// The boxed status is unwrapped here, so the status field must be present in the
			// response.
			if (info.getStatus().intValue() == 1) {
				activity.queueList = info.getPatientQueue();
				if (activity.queueList.size() > 0) {
					activity.handler.sendEmptyMessage(0);
					activity.queueId = (activity.queueList.get(0).getId());
				} else {
					ToastUtils.showToast(activity.getApplicationContext(), "暂时没有约");
				}
				activity.adapter.notifyDataSetChanged();
			} else {
				ToastUtils.showToast(activity.getApplicationContext(), "获取数据失败");
			}

		}
	}
}
