/*
 * Stores four strings, a VOIP account id and password plus an application id and SDK token, each
 * behind a plain getter and setter with no checks.
 */
package com.raldenex.bean;

public class YTXUserInfo {
	private String voipId; //VOIP帐号	
	private String voipPwd; // VOIP密码
	private String appId; // 应用ID
	private String appToken; // SDK认证Token
	
	public String getAppId() {
		return appId;
	}
	public String getAppToken() {
		return appToken;
	}
	public String getVoipId() {
		return voipId;
	}
	public String getVoipPwd() {
		return voipPwd;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setAppToken(String appToken) {
		this.appToken = appToken;
	}
	public void setVoipId(String voipId) {
		this.voipId = voipId;
	}
	public void setVoipPwd(String voipPwd) {
		this.voipPwd = voipPwd;
	}
	/**
	 * Concatenates all four fields, password and token included, as name=value pairs in
	 * declaration order.
	 */
	@Override
	public String toString() {
		return "voipId=" + voipId + ", voipPwd=" + voipPwd + ", appId=" + appId + ", appToken=" + appToken;
	}
}
