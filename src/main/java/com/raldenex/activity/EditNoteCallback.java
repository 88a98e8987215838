/*
 * Handles the server reply after EditPerNoteActivity saves its note. Both handlers dismiss the
 * loading dialog first. Status "1" shows a success toast and closes the activity. Any other status
 * shows the server message only when one is present.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class EditNoteCallback extends ResultCallback {

    final EditPerNoteActivity activity;

    EditNoteCallback(EditPerNoteActivity activity, Context context,
                     com.android.volley.Response.Listener<JSONObject> errorListener,
                     com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        // The dialog is dismissed before the toast, so it does not stay up after a failed
        // connection.
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity, "服务器连接异常");
    }

    @Override
    public void onSuccess(JSONObject response) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className,
                "vqualifi++" + response.toString());
        ReturnMessage message = new Gson().fromJson(
                response.toString(), ReturnMessage.class);
        String status = message.getStatus();
        String msg = message.getMsg();
        // Comparing from the constant side means a null status falls into the else branch instead
        // of throwing.
        if ("1".equals(status)) {
            ToastUtils.showToast(activity, "保存成功");
            activity.finish();
        } else {
            // With an empty message the failure is silent: no toast appears and the activity stays
            // open.
            if (!StringUtil.isEmpty(msg)) {
                ToastUtils.showToast(activity, msg);
            }
        }
    }

}
