// Stand-in for the cloud communications SDK core: the password key of the meeting being entered.
package com.yuntongxun.ecsdk.core.call.secret;

public final class MeetingSecretKey {

    private static boolean prepared;
    private static String password;

    private MeetingSecretKey() {
    }

    public static synchronized void prepare() {
        prepared = true;
        password = null;
    }

    /** Keeps the password for the meeting being entered and gives it back as sent. */
    public static synchronized String applyPassword(String pwd) {
        password = pwd;
        return pwd;
    }

    /** True when a key was held. */
    public static synchronized boolean delete() {
        boolean held = prepared;
        prepared = false;
        password = null;
        return held;
    }
}
