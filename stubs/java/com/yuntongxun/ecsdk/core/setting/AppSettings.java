// Stand-in for the cloud communications SDK: settings of the signed-in application.
package com.yuntongxun.ecsdk.core.setting;

public final class AppSettings {
    private static String appId;

    private AppSettings() {
    }

    public static synchronized String getAppId() {
        return appId;
    }

    public static synchronized void setAppId(String id) {
        appId = id;
    }
}
