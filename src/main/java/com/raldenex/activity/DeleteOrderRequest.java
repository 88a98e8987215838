/*
 * Response handler for deleting one booked patient from the schedule screen; it keeps the
 * OrderedPtInfo that was removed so the local list can drop the same entry. Errors close the
 * loading dialog and toast. On status "1" it removes that entry from orderedPatients, redraws the
 * list, rebuilds the calendar for the month the adapter shows, and reloads the booked dates. Any
 * other status toasts the server's message.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.OrderedPtInfo;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class DeleteOrderRequest extends ResultCallback {
	final ScheActivity activity;
	final OrderedPtInfo info;

	DeleteOrderRequest(ScheActivity scheActivity, Context context,
			Listener<JSONObject> errorListener, ErrorListener successListener,
			OrderedPtInfo info) {
		super(context, errorListener, successListener);
		activity = scheActivity;
		this.info = info;
	}

	@Override
	public void onError(VolleyError error) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity.context, "连接服务器异常");
	}

	@Override
	public void onSuccess(JSONObject result) {
		LoadingDialog.dismissLoading();
		ReturnMessage returnInfo = new Gson().fromJson(
				result.toString(), ReturnMessage.class);
		Logger.logErrorWithTag(activity.className, "delresult++" + result.toString());
		if ("1".equals(returnInfo.getStatus())) {
			ToastUtils.showToast(activity.context, "删除成功");
			// info must still be in orderedPatients, matched by its equals; otherwise indexOf
			// gives -1 and remove(int) throws IndexOutOfBoundsException.
			activity.orderedPatients.remove(activity.orderedPatients
					.indexOf(info));
			activity.showOrderedList(activity.orderedPatients);
			// The adapter's month text is parsed and lowered by one before being passed, e.g. "3"
			// becomes 2, and the day is fixed at 1.
			activity.refreshCalendar(
					Integer.parseInt(activity.calendarAdapter.getYear()),
					Integer.parseInt(activity.calendarAdapter.getMonth()) - 1,
					1, activity.doctorScheList);
			activity.loadOrderedDates();
		} else {
			ToastUtils.showToast(activity.context,
					"删除失败" + returnInfo.getMsg());
		}
	}
}
