// Stand-in for the cloud communications SDK: the name and number shown to the far side.
package com.yuntongxun.ecsdk;

public class VoIPCallUserInfo {
    private final String nickName;
    private final String phoneNumber;

    public VoIPCallUserInfo(String nickName, String phoneNumber) {
        this.nickName = nickName;
        this.phoneNumber = phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
