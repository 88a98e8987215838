/*
 * Carries the fields of a registration or verification-code request: mobile, password, code, type
 * and userType. Every field is a String that may stay null, and the class checks none of them. It
 * only stores what its callers set, for serialisation into the request body.
 */
package com.raldenex.bean;

/**
 * Request body of reg/phone and sendSms/identifyingCode (sent through Gson).
 */
public class UserInfo {

	private String mobile;
	private String password;
	private String code;
	private String type;
	private String userType;
	public String getCode() {
		return code;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPassword() {
		return password;
	}
	public String getType() {
		return type;
	}
	public String getUserType() {
		return userType;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
}
