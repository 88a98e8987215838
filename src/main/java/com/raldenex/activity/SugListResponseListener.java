/*
 * Handles each page of the doctor's suggestion templates. The pull header is completed first,
 * whether the request succeeded or not. A status of 1 appends the page to the adapter, and paging
 * stops when a page comes back empty or short. If the adapter is still empty after that, a dialog
 * offers to open the template screen or leave.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorOptionBean;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.response.DoctorOptionResponse;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONObject;

class SugListResponseListener extends ResultCallback {

	SugListResponseListener(MoreSugActivity a,Context context, Listener<JSONObject> errorListener,
			ErrorListener successListener) {
		super(context, errorListener, successListener);
		this.activity=a;
	}

	final MoreSugActivity activity;

	@Override
	public void onError(VolleyError error) {
		ToastUtils.showToast(activity, "连接服务器异常");
		activity.header.refreshComplete(false, activity.ptrLayout);
	}

	@Override
	public void onSuccess(JSONObject rlt) {
		activity.header.refreshComplete(true, activity.ptrLayout);
		Logger.logErrorWithTag(activity.className, "result..." + rlt.toString());
		DoctorOptionResponse dm = new Gson().fromJson(rlt.toString(),
				DoctorOptionResponse.class);
		int ret = dm.getStatus();
		if (1 == ret) {
			List<DoctorOptionBean> data = dm.getData();
			// An empty page adds nothing and turns load-more off here; the page-size check below
			// would turn it off as well.
			if (data != null && data.size() != 0) {
				activity.adapter.addOptions(data);
			} else {
				activity.listView.setPullLoadEnable(false);
			}

			// Counted after appending, so the prompt appears only when nothing has loaded at all,
			// such as after an empty first page.
			if (activity.adapter.getCount() == 0) {
				final MaterialDialog dialog = new MaterialDialog(
						activity);
				dialog.setTitle("提示")
						.setMessage("详细意见库暂无意见模板，是否去添加意见模板？")
						.setPositiveButton("确定", new TemplateDialogListener(this,dialog))
						.setNegativeButton("取消", new CancelDialogListener2(this,dialog)).show();
			}
			// Compares this page, not the total loaded: a page shorter than pageSize is the last
			// one and turns load-more off.
			if (data == null || data.size() < activity.pageSize) {
				activity.listView.setPullLoadEnable(false);
			}
		} else {
			// Any other status shows the server message and leaves the list unchanged.
			ToastUtils.showToast(activity, dm.getMsg());
		}
	}

}
