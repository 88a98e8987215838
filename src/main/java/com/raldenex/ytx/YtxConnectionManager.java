/*
 * Logs this device into the ECDevice SDK with a YTXUserInfo's VoIP credentials and tracks whether
 * it is connected. connect stores context and user, then either initialises the SDK, whose
 * callback is onInitialized, or calls onInitialized directly. onInitialized builds the login
 * params and logs in. onConnectState sets connected on success. On error 175004 it logs out and
 * shows an exit-or-relogin dialog, and onLogout then clears the params and broadcasts a logout
 * intent.
 */
package com.raldenex.ytx;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.raldenex.application.SkinApplication;
import com.raldenex.bean.YTXUserInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;
import com.yuntongxun.ecsdk.ECDevice.InitListener;
import com.yuntongxun.ecsdk.ECDevice.OnECDeviceConnectListener;
import com.yuntongxun.ecsdk.ECDevice.OnLogoutListener;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECInitParams.LoginAuthType;
import com.yuntongxun.ecsdk.ECInitParams.LoginMode;

public class YtxConnectionManager implements InitListener,
                                             OnECDeviceConnectListener,
                                             OnLogoutListener {

    public static YtxConnectionManager instance = null;

    private ECInitParams initParams;

    /**
     * Set to CONNECTING while the SDK initialises and back to CONNECT_FAILED on logout.
     */
    private ECDevice.ECConnectState connectState = ECConnectState.CONNECT_FAILED;

    /**
     * Reassigned in several places: connect stores the caller's context, the 175004 branch the
     * application, and showKickedOutDialog the current activity, which ReloginListener casts to
     * Activity.
     */
    Context context;

    private YTXUserInfo userInfo;

    /**
     * Becomes true only on CONNECT_SUCCESS and is cleared by onLogout.
     */
    public boolean connected = false;

    private YtxConnectionManager() {
    }

    public synchronized static YtxConnectionManager getInstance() {
        if (instance == null) {
            instance = new YtxConnectionManager();
        }
        return instance;
    }

    public static void connect(Context ctx, YTXUserInfo ytxUserInfo) {
        getInstance().context = ctx;
        getInstance().userInfo = ytxUserInfo;
        System.out.println("info:" + ytxUserInfo);
        if (!ECDevice.isInitialized()) {
            getInstance().connectState = ECConnectState.CONNECTING;
            ECDevice.initial(ctx, getInstance());
        } else {
            getInstance().onInitialized();
        }
    }

    @Override
    public void onConnect() {

    }

    @Override
    public void onDisconnect(ECError error) {

    }

    @Override
    public void onError(Exception exception) {

    }

    @Override
    public void onInitialized() {

        // New params are created when none exist or their map is empty; otherwise the existing
        // object is reset and refilled.
        if (initParams == null
                || initParams.getInitParams() == null
                || initParams.getInitParams().isEmpty()) {
            initParams = ECInitParams.createParams();
        }
        initParams.reset();
        initParams.setUserid(userInfo.getVoipId());
        initParams.setPwd(userInfo.getVoipPwd());
        initParams.setAppKey(userInfo.getAppId());
        initParams.setToken(userInfo.getAppToken());

        initParams.setAuthType(LoginAuthType.NORMAL_AUTH);
        // userInfo must be non-null here, so connect must run before the SDK calls onInitialized.
        initParams.setMode(LoginMode.FORCE_LOGIN);

        // 判断注册参数是否正确
        if (initParams.validate()) {
            // 登录云通讯
            initParams.setOnChatReceiveListener(YtxChatHelper.getInstance());

            initParams.setOnDeviceConnectListener(this);
            ECDevice.login(initParams);

        } else {
            // Invalid parameters only show a toast, using the stored context; no login is tried
            // and connected stays false.
            Toast.makeText(
                    context,
                    "注册参数错误，请检查",
                    Toast.LENGTH_SHORT
            ).show();

        }

    }

    @Override
    public void onLogout() {
        getInstance().connectState = ECConnectState.CONNECT_FAILED;
        if (initParams != null && initParams.getInitParams() != null) {
            // Clears the map and drops the reference, so the next onInitialized creates new
            // params.
            initParams.getInitParams().clear();
        }
        initParams = null;
        context.sendBroadcast(new Intent("com.yuntongxun.ECDemo_logout"));
        connected = false;
    }

    @Override
    public void onConnectState(ECConnectState state, ECError error) {
        if (state == ECDevice.ECConnectState.CONNECT_FAILED) {
            System.out.println("++" + error.errorCode);
            if (error.errorCode == 175004) {
                // The application context is stored before logout; showKickedOutDialog then
                // replaces it with the current activity so the dialog has a window to attach to.
                context = SkinApplication.getInstance();
                ECDevice.logout(new LogoutCallback(this));
                System.out.println("云通讯账号异地登陆");
                showKickedOutDialog();
            } else {
                System.out.println("云通讯连接状态失败");
            }
        } else if (state == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            System.out.println("云通讯登录成功");
            connected = true;
        }
    }

    private void showKickedOutDialog() {
        context = SkinApplication.getAppSettings().getCurrentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("下线通知");
        builder.setMessage("您的账号已经在其他地方登录，如非本人操作，则您的密码可能已经泄露，建议重新登录并及时修改密码");
        builder.setNegativeButton("退出", new ExitLoginListener(this));
        builder.setPositiveButton("重新登录", new ReloginListener(this));
        // Not cancelable, so the dialog closes only through its buttons or the key listener.
        builder.setCancelable(false);
        builder.setOnKeyListener(new KickedOutKeyListener(this));
        builder.show();
    }
}
