/*
 * Holds the result of a login request: status text and a message, the user's uid for later calls,
 * an auth state, a device token, an int switch for push messages, and a nested YTXAccontInfo with
 * app and VoIP account fields. toString prints every field except is_jpush. It prints the nested
 * values through subAccount's own toString, and prints "null" if subAccount is unset.
 */
package com.raldenex.bean;

public class LoginReMsg {
	private String status;// “登录成功”,
	private String msg;// 失败 ,
	private String uid ;//: 1, //医院系统中的用户id，可以用来做接口调用
	private String isAuth; //用户认证状态
	private String devicetoken;
	private YTXAccontInfo subAccount;
	/**
	 * This is an int, unlike the other scalar fields, so a missing value reads as 0, which is the
	 * "off" setting. No other value is rejected here.
	 */
	private int is_jpush; //0关闭极光消息推送，1开启极光消息推送

	public String getDevicetoken() {
		return devicetoken;
	}

	public String getIsAuth() {
		return isAuth;
	}

	public int getIs_jpush() {
		return is_jpush;
	}

	public String getMsg() {
		return msg;
	}

	public String getStatus() {
		return status;
	}

	public YTXAccontInfo getSubAccount() {
		return subAccount;
	}

	public String getUid() {
		return uid;
	}

	public void setDevicetoken(String devicetoken) {
		this.devicetoken = devicetoken;
	}

	public void setIsAuth(String isAuth) {
		this.isAuth = isAuth;
	}

	public void setIs_jpush(int is_jpush) {
		this.is_jpush = is_jpush;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubAccount(YTXAccontInfo subAccount) {
		this.subAccount = subAccount;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "status=" + status + ", msg="
				+ msg + ", uid=" + uid + ", isAuth="
				+ isAuth + ", devicetoken=" + devicetoken + ", subAccount="
				+ subAccount;
	}
	
	/**
	 * Declared static, so instances need no enclosing LoginReMsg and can be built on their own.
	 */
	public static class YTXAccontInfo {
		private String app_id ; //"app_id"
		private String app_token ;//"app_token"
		private String voip_account ;//"voip_account" //云通讯的属性
		private String voip_password ;//"voip_password" //云通讯的属性
		private String sub_token ;//"sub_token" //云通讯属性
		private String sub_account ;//"sub_account"
		public String getApp_id() {
			return app_id;
		}
		public String getApp_token() {
			return app_token;
		}
		public String getSub_account() {
			return sub_account;
		}
		public String getSub_token() {
			return sub_token;
		}
		public String getVoip_account() {
			return voip_account;
		}
		public String getVoip_password() {
			return voip_password;
		}
		public void setApp_id(String app_id) {
			this.app_id = app_id;
		}
		public void setApp_token(String app_token) {
			this.app_token = app_token;
		}
		public void setSub_account(String sub_account) {
			this.sub_account = sub_account;
		}
		public void setSub_token(String sub_token) {
			this.sub_token = sub_token;
		}
		public void setVoip_account(String voip_account) {
			this.voip_account = voip_account;
		}
		public void setVoip_password(String voip_password) {
			this.voip_password = voip_password;
		}
		@Override
		public String toString() {
			return "app_id=" + app_id + ", app_token="
					+ app_token + ", voip_account=" + voip_account
					+ ", voip_password=" + voip_password + ", sub_token="
					+ sub_token + ", sub_account=" + sub_account ;
		}
		
	}
}
