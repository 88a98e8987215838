/*
 * Handles the reply to one news page request. The position given at construction picks the mode: 0
 * is a refresh that replaces newsList, and any other value is a load-more that appends to it.
 * After the list is updated, the adapter is notified and the list view's refresh or load-more
 * state is ended so its indicator stops.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.NewsInfo;
import com.raldenex.bean.NewsReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class NewsResponseHandler extends ResultCallback {
	int position;
	NewsActivity activity;
	
	NewsResponseHandler(NewsActivity activity, Context context, Listener<JSONObject> errorListener,
			ErrorListener responseSuccessListener, int position) {
		super(context, errorListener, responseSuccessListener);
		this.position = position;
		this.activity = activity;
		
	}

	@Override
	public void onError(VolleyError arg0) {
		ToastUtils.showToast(activity, "连接服务器异常");
		// On a network error a refresh is marked failed, while a load-more is ended as successful
		// and the list is left unchanged.
		if (position == 0) {
			activity.listView.setRefreshFail("加载失败");
		} else {
			activity.listView.setLoadMoreSuccess();
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logErrorWithTag(activity.className, "result++"
				+ response.toString());
		NewsReMsg msg = new Gson().fromJson(response.toString(),
				NewsReMsg.class);
		if (position == 0) {
			if ("1".equals(msg.getStatus())) {
				// The old list object is emptied before the reference is swapped for the server's
				// list (the emptied list is kept when none is sent), which the adapter then reads.
				activity.newsList.clear();
				activity.newsList = msg.getKeylist() != null ? msg.getKeylist() : activity.newsList;
				// A non-empty refresh re-enables load-more with startLoadMore; an empty one still
				// redraws the now-empty list but turns load-more off with stopLoadMore.
				if (activity.newsList != null && activity.newsList.size() != 0) {
					activity.newsAdapter.notifyDataSetChanged();
					activity.listView.setRefreshSuccess("加载成功"); // 通知加载成功
					activity.listView.startLoadMore();
				} else {
					ToastUtils.showToast(activity, "暂无新闻数据");
					activity.newsAdapter.notifyDataSetChanged();
					activity.listView.setRefreshSuccess("加载成功");
					activity.listView.stopLoadMore();
				}
			} else {
				// The list is cleared only inside the status "1" branch, so a bad status keeps the
				// old rows on screen.
				ToastUtils.showToast(activity, "获取数据异常");
				activity.listView.setRefreshFail("加载失败");
			}
		} else {
			// The status is not checked on load-more; any non-empty list is merged. Only items
			// that newsList.contains does not find are added, so with the list holding [A] and a
			// reply of [A, B, C], just B and C are appended.
			List<NewsInfo> list = msg.getKeylist();
			if (list != null && list.size() != 0) {
				for (int i = 0; i < list.size(); i++) {
					if (!activity.newsList.contains(list.get(i))) {
						activity.newsList.add(list.get(i));
					}
				}
				activity.newsAdapter.notifyDataSetChanged();
				activity.listView.setLoadMoreSuccess();
			} else {
				// A missing or empty page turns load-more off.
				activity.listView.stopLoadMore();
				ToastUtils.showToast(activity, "暂无更多数据");
			}
		}
	}
}
