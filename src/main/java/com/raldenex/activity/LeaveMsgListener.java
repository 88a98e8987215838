/*
 * Handles the reply that loads the leave-message thread for LeaveMsgActivity. On status "1", the
 * activity's messages field is replaced with the server's list, the adapter is refreshed and the
 * list scrolls to the end. When messageStatus is also "1", the send button, input area and close
 * button are hidden, and the tip text says the consultation is finished. Other statuses change
 * nothing beyond closing the loading dialog.
 */
package com.raldenex.activity;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.LeaveMsgReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * Volley success/failure callbacks for loading the messages of {@link LeaveMsgActivity}.
 */
class LeaveMsgListener extends ResultCallback {

    final LeaveMsgActivity activity;

    LeaveMsgListener(LeaveMsgActivity activity, Context context,
                      Listener<JSONObject> errorListener,
                      ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className, "result++" + result.toString());
        LeaveMsgReMsg content = new Gson().fromJson(result.toString(), LeaveMsgReMsg.class);
        if ("1".equals(content.getStatus())) {
            // The reference is replaced rather than refilled; LeaveMsgAdapter reads
            // activity.messages on each call, so notifyDataSetChanged is enough.
            activity.messages = content.getData();
            activity.adapter.notifyDataSetChanged();
            // Selecting index getCount, one past the last row, scrolls the list to the newest
            // message.
            activity.messageList.setSelection(activity.adapter.getCount());
            if ("1".equals(content.getMessageStatus())) {
                activity.sendButton.setVisibility(View.GONE);
                activity.inputLayout.setVisibility(View.GONE);
                activity.tipView.setText("本次咨询已经完成");
                activity.closeMessageButton.setVisibility(View.GONE);
            }
        }
    }
}
