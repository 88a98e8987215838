// Stand-in for the cloud communications SDK: the sign-in parameters.
package com.yuntongxun.ecsdk;

import java.util.HashMap;

/**
 * Keeps sign-in values in a name-keyed map. validate() needs the auth type, the mode, userid,
 * appKey and token, and a blank value counts as unset. reset() clears these but keeps both
 * listeners.
 */
public class ECInitParams {

    public enum LoginAuthType {
        NORMAL_AUTH
    }

    public enum LoginMode {
        FORCE_LOGIN
    }

    private final HashMap<String, String> initParams = new HashMap<String, String>();
    private LoginAuthType authType;
    private LoginMode mode;
    private ECDevice.OnECDeviceConnectListener onDeviceConnectListener;
    private OnChatReceiveListener onChatReceiveListener;

    private ECInitParams() {
    }

    public static ECInitParams createParams() {
        return new ECInitParams();
    }

    /** The values set, by name; empty after reset(). */
    public HashMap<String, String> getInitParams() {
        return initParams;
    }

    public void reset() {
        initParams.clear();
        authType = null;
        mode = null;
    }

    public void setUserid(String userid) {
        initParams.put("userid", userid);
    }

    public void setPwd(String pwd) {
        initParams.put("pwd", pwd);
    }

    public void setAppKey(String appKey) {
        initParams.put("appKey", appKey);
    }

    public void setToken(String token) {
        initParams.put("token", token);
    }

    public void setAuthType(LoginAuthType authType) {
        this.authType = authType;
    }

    public void setMode(LoginMode mode) {
        this.mode = mode;
    }

    public void setOnDeviceConnectListener(ECDevice.OnECDeviceConnectListener listener) {
        this.onDeviceConnectListener = listener;
    }

    public void setOnChatReceiveListener(OnChatReceiveListener listener) {
        this.onChatReceiveListener = listener;
    }

    /** Normal sign-in needs the account, the application key and its token. */
    public boolean validate() {
        return authType != null && mode != null
                && !isEmpty(initParams.get("userid"))
                && !isEmpty(initParams.get("appKey"))
                && !isEmpty(initParams.get("token"));
    }

    String get(String name) {
        return initParams.get(name);
    }

    ECDevice.OnECDeviceConnectListener getOnDeviceConnectListener() {
        return onDeviceConnectListener;
    }

    OnChatReceiveListener getOnChatReceiveListener() {
        return onChatReceiveListener;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
