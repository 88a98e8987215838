/*
 * Handles the reply to a withdrawal request from GainCashActivity, keeping the requested amount so
 * the reply can name it. The loading dialog closes on both paths. A status of "1" opens an alert
 * quoting the amount, with a single OK button. Any other status shows a toast ending with the
 * server's msg.
 */
package com.raldenex.activity;

import android.app.AlertDialog;
import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.ReturnMessage;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * Volley success/failure callbacks for a withdrawal request in {@link GainCashActivity}.
 */
class WithdrawListener extends ResultCallback {

    final GainCashActivity activity;
    /**
     * Kept as the text that was sent and not reformatted; for example, "200" yields a message
     * about a 200元 request.
     */
    final String amount;

    WithdrawListener(GainCashActivity activity, Context context,
                      Listener<JSONObject> errorListener,
                      ErrorListener successListener,
                      String amount) {
        super(context, errorListener, successListener);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className, "result==" + result.toString());
        ReturnMessage returnMessage = new Gson().fromJson(result.toString(), ReturnMessage.class);
        if ("1".equals(returnMessage.getStatus())) {
            // A dialog rather than a toast keeps the message up until the user presses OK, which
            // WithdrawDialogClickListener then dismisses.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("您的" + amount + "元提现申请已成功提交，请耐心等待后台审核");
            builder.setPositiveButton("确定", new WithdrawDialogClickListener(this));
            builder.show();
        } else {
            ToastUtils.showToast(activity, "提现失败" + returnMessage.getMsg());
        }
    }
}
