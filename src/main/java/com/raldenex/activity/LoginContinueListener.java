/*
 * "Continue login" button of the dialog shown when the doctor has not filled in the qualification
 * audit. It completes login the way the approved path does: toast, open MainActivity and finish
 * login, store the device token, and set the push alias to the account. It does no sub-account
 * setup.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

import com.push.client.PushAliasSetter;
import com.raldenex.bean.LoginReMsg;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

class LoginContinueListener implements DialogInterface.OnClickListener {
    final LoginResponseHandler handler;
    final LoginReMsg loginMsg;

    LoginContinueListener(LoginResponseHandler handler, LoginReMsg loginReMsg) {
        this.handler = handler;
        this.loginMsg = loginReMsg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ToastUtils.showToast(this.handler.activity, "登录成功");
        ActivityNavigator.startActivityAndFinish(this.handler.activity, MainActivity.class);
        PrefsHelper.putString(this.handler.activity, "devicetoken", this.loginMsg.getDevicetoken());
        PushAliasSetter.setAlias(this.handler.account);
    }
}
