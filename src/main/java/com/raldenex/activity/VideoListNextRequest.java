/*
 * Response handler for fetching the next patient queue on the video list screen. Both outcomes
 * close the loading dialog; errors toast. On success it logs the JSON and clears the shown list
 * first. For status 1 it adopts the returned queue. When that queue is non-empty it signals the
 * handler and records the first patient's id as queueId; when empty it toasts that there are no
 * bookings. Any other status toasts a failure and leaves the list empty.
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
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class VideoListNextRequest extends ResultCallback {
	final VideoListActivity activity;

	VideoListNextRequest(VideoListActivity videoListActivity, Context context,
			Listener<JSONObject> errorListener, ErrorListener successListener) {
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
		Logger.logErrorWithTag(activity.className, "zhihou++" + result.toString());
		// Clearing and notifying before parsing means a failed status still ends with an empty
		// list on screen.
		activity.queueList.clear();
		activity.adapter.notifyDataSetChanged();
		VideoListResponse info = new Gson().fromJson(
				result.toString(), VideoListResponse.class);
		if (info != null) {
			if (info.getStatus() == 1) {
				activity.queueList = info.getPatientQueue();
				if (activity.queueList.size() > 0) {
					activity.handler.sendEmptyMessage(0);
					// Only the first entry is tracked, e.g. a queue of three sets queueId to entry
					// 0's id.
					activity.queueId = (activity.queueList.get(0).getId());
				} else {
					ToastUtils.showToast(activity.getApplicationContext(),
							"暂时没有约");
				}
				// The adapter reads queueList through the activity, so this notify shows the
				// replaced list.
				activity.adapter.notifyDataSetChanged();

			} else {
				ToastUtils.showToast(activity.getApplicationContext(),
						"获取数据失败");
			}
		}
	}
}
