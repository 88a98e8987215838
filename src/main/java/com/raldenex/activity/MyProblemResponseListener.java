/*
 * Loads the problem list for MyProblemActivity. On status "1" it stores the parsed data on the
 * activity and attaches a new adapter to the list view.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.MyProReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class MyProblemResponseListener extends ResultCallback {
    MyProblemResponseListener(MyProblemActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.activity = activity;
    }

    final MyProblemActivity activity;

    @Override
    public void onError(VolleyError error) {
        // An error only shows a toast; the list view keeps whatever adapter it already had.
        ToastUtils.showToast(this.activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logErrorWithTag(this.activity.className, "result...." + response.toString());
        Gson gson = new Gson();
        MyProReMsg msg = gson.fromJson(response.toString(), MyProReMsg.class);
        if ("1".equals(msg.getStatus())) {
            // The list must be assigned before the adapter is built, because the adapter's
            // getCount reads activity.problems. Each success swaps in a new adapter instead of
            // notifying the old one.
            this.activity.problems = msg.getData();
            MyProblemListAdapter adapter = new MyProblemListAdapter(this.activity);
            this.activity.listView.setAdapter(adapter);
        } else {
            ToastUtils.showToast(this.activity, "获取数据失败");
        }
    }
}
