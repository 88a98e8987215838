/*
 * Response handler for the doctor's free-date schedule on the schedule screen. Both outcomes close
 * the loading dialog and call the activity's stopLoading. On status "1" the data becomes
 * doctorScheList, then the calendar is redrawn for the current year, month and day, and that day's
 * plan is loaded. Other statuses show a toast and leave the previous list in place.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorScheReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class DoctorScheduleRequest extends ResultCallback {
    final ScheActivity activity;

    DoctorScheduleRequest(ScheActivity scheActivity, Context context,
                          Listener<JSONObject> errorListener, ErrorListener successListener) {
        super(context, errorListener, successListener);
        activity = scheActivity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        activity.stopLoading();
        ToastUtils.showToast(activity.context, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className, "freedate" + result.toString());
        activity.stopLoading();
        DoctorScheReMsg scheResult = new Gson().fromJson(result.toString(), DoctorScheReMsg.class);
        if ("1".equals(scheResult.getStatus())) {
            // Stored on the activity first so later readers, such as ScheduleItemClickListener
            // when it builds a new CalendarAdapter, see this list.
            activity.doctorScheList = scheResult.getData();
            activity.refreshCalendar(activity.currentYear, activity.currentMonth, activity.currentDay, activity.doctorScheList);
            activity.loadDayPlan(activity.currentYear, activity.currentMonth, activity.currentDay);
        } else {
            ToastUtils.showToast(activity.context, "获取视频安排数据异常");
        }
    }
}
