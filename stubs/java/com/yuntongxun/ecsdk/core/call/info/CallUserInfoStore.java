// Stand-in for the cloud communications SDK core: the name and number shown to the far side, and the far side's members.
package com.yuntongxun.ecsdk.core.call.info;

public final class CallUserInfoStore {

    private static String nickName;
    private static String phoneNumber;
    private static String remoteMembers;

    private CallUserInfoStore() {
    }

    public static synchronized void setNickName(String name) {
        nickName = name;
    }

    public static synchronized void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    /** ";"-separated, or null. */
    public static synchronized String getRemoteMembers() {
        return remoteMembers;
    }

    /** A new call starts with no far-side members. */
    public static synchronized void prepareCall() {
        remoteMembers = null;
    }

    public static synchronized void onCallReleased() {
        remoteMembers = null;
    }

    public static synchronized void reset() {
        nickName = null;
        phoneNumber = null;
        remoteMembers = null;
    }
}
