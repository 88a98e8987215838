/*
 * Processes the login response for LoginActivity. It hides the loading dialog and parses the JSON
 * into LoginReMsg. On status "1" it saves the account, doctor id and remembered password, and
 * requests the doctor's details. It then branches on isAuth: "1" goes straight to MainActivity,
 * "2" and "0" offer the qualification form, and any other value warns that the account is under
 * review. The dialog listeners keep this handler to reach the activity and account.
 */
package com.raldenex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.push.client.PushAliasSetter;
import com.raldenex.bean.LoginReMsg;
import com.raldenex.bean.YTXUserInfo;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;
import com.raldenex.ytx.YtxConnectionManager;

import java.util.Date;

import org.json.JSONObject;

class LoginResponseHandler extends ResultCallback {

    final LoginActivity activity;
    final String account;
    /**
     * Used only to save the password when the remember box is checked.
     */
    final String password;

    LoginResponseHandler(LoginActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> errorListener, com.android.volley.Response.ErrorListener successListener, String account, String password) {
        super(context, errorListener, successListener);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this.activity, "连接服务器异常");
        Logger.logErrorWithTag(this.activity.className, "error1" + error.toString());
        // Both callbacks dismiss the loading dialog: here on error, and first thing in onSuccess.
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(this.activity.className, "res1");
        Gson p = new Gson();
        LoginReMsg loginMsg = p.fromJson(result.toString(), LoginReMsg.class);
        String status = loginMsg.getStatus();
        if (!TextUtils.isEmpty(status) && "1".equals(status)) {
            String doctorid = loginMsg.getUid();
            // The account is saved on every successful login. The password is saved only when the
            // box is checked and is otherwise overwritten with an empty value, so unticking the
            // box clears a saved password.
            PrefsHelper.putString(this.activity, this.activity.phoneAccountKey, this.account);
            PrefsHelper.putString(this.context, "doctorid", doctorid);
            if (this.activity.rememberCheckBox.isChecked()) {
                PrefsHelper.putString(this.activity, this.activity.phonePswKey, this.password);
            } else {
                PrefsHelper.putString(this.activity, this.activity.phonePswKey, "");
            }
            PrefsHelper.putBoolean(this.activity, this.activity.rememberPswKey, this.activity.rememberCheckBox.isChecked());
            // The raw isAuth value is stored as "isAuthSucceed" before branching, whatever it is.
            PrefsHelper.putString(this.activity, "isAuthSucceed", loginMsg.getIsAuth());
            // The doctor-info request goes out for every audit state, before any dialog or
            // navigation, so the record is saved even if the user stays on the login screen.
            this.activity.queryDoctorInfo(doctorid);
            // isAuth "2", audit failed: the positive button opens ConfirmActivity to fill the form
            // again, and the negative one only closes the dialog.
            if ("2".equals(loginMsg.getIsAuth())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setMessage("您的医生资质审核失败，是否立即重新填写?");
                builder.setPositiveButton("立即填写", new AuditFailedFillListener(this));
                builder.setNegativeButton("暂不填写", new DismissClickListener(this));
                builder.show();
            } else if ("1".equals(loginMsg.getIsAuth())) {
                ToastUtils.showToast(this.activity, "登录成功");
                ActivityNavigator.startActivityAndFinish(this.activity, MainActivity.class);
                PrefsHelper.putString(this.activity, "devicetoken", loginMsg.getDevicetoken());
                // Sub-account credentials are stored and the ytx connection is started only when
                // the response has a subAccount object; without one the user still reaches
                // MainActivity.
                if (loginMsg.getSubAccount() != null) {
                    PrefsHelper.putString(this.activity, "app_id", loginMsg.getSubAccount().getApp_id());
                    PrefsHelper.putString(this.activity, "app_token", loginMsg.getSubAccount().getApp_token());
                    PrefsHelper.putString(this.activity, "voip_account", loginMsg.getSubAccount().getVoip_account());
                    PrefsHelper.putString(this.activity, "voip_password", loginMsg.getSubAccount().getVoip_password());
                    PrefsHelper.putString(this.activity, "sub_token", loginMsg.getSubAccount().getSub_token());
                    PrefsHelper.putString(this.activity, "sub_account", loginMsg.getSubAccount().getSub_account());
                    Logger.logErrorWithTag("time", new Date().toString());
                    Logger.logErrorWithTag(this.activity.className, "doctor++" + loginMsg.getSubAccount().getVoip_account());
                    // Only the app id, app token, voip account and voip password of the six stored
                    // values go into the connection info.
                    YTXUserInfo currentUserInfo = new YTXUserInfo();
                    currentUserInfo.setAppId(loginMsg.getSubAccount().getApp_id());
                    currentUserInfo.setAppToken(loginMsg.getSubAccount().getApp_token());
                    currentUserInfo.setVoipId(loginMsg.getSubAccount().getVoip_account());
                    currentUserInfo.setVoipPwd(loginMsg.getSubAccount().getVoip_password());
                    YtxConnectionManager.connect(this.activity, currentUserInfo);
                }
                PushAliasSetter.setAlias(this.account);
            } else if ("0".equals(loginMsg.getIsAuth())) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
                builder2.setMessage("您还未填写医生资质审核,可能不能进行医生操作，是否现在去填写");
                builder2.setPositiveButton("立即填写", new UnauditedFillListener(this));
                builder2.setNegativeButton("继续登录", new LoginContinueListener(this, loginMsg));
                builder2.show();
            } else {
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this.activity);
                builder3.setMessage("您的账户正在审核中，现在登录可能不能进行医生操作，是否继续登录");
                builder3.setPositiveButton("继续登录", new ReviewLoginContinueListener(this, loginMsg));
                builder3.setNegativeButton("暂不登录", new ReviewDismissListener(this));
                builder3.show();
            }
        } else {
            // Any status other than "1" shows the server message directly after the failure
            // prefix.
            ToastUtils.showToast(this.activity, "登录失败" + loginMsg.getMsg());
        }
    }
}
