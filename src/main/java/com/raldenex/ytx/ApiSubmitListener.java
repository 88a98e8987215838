/*
 * Handles the reply to a submit request made from the video chat screen. Both outcomes first
 * dismiss the loading dialog; a network error shows an error toast. A success parses the JSON body
 * into a DtReturnMsg and shows the success toast only when its status is the string "1".
 */
package com.raldenex.ytx;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.DtReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class ApiSubmitListener extends ResultCallback {
    final VideoChitchatActivity activity;

    ApiSubmitListener(VideoChitchatActivity video_chitchat_activity, Context context,
                      Listener<JSONObject> listener, ErrorListener listener2) {
        super(context, listener, listener2);
        activity = video_chitchat_activity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();

        ToastUtils.showToast(activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject response) {

        LoadingDialog.dismissLoading();
        Gson gson = new Gson();
        // Gson parses the response's string form. Any other status, such as "0" or null, shows the
        // failure toast with the server's msg appended, and a null bean shows nothing.
        DtReturnMsg returnBean = gson
                .fromJson(response.toString(), DtReturnMsg.class);
        if (returnBean != null) {
            if ("1".equals(returnBean.getStatus())) {
                ToastUtils.showToast(activity, "提交成功");

            } else {
                ToastUtils.showToast(activity, "提交失败 " + returnBean.getMsg());
            }
        }
    }
}
