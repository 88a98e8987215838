/*
 * Holds the reply of the upgrade check: an int status, a message, and keylist, the nested
 * VersionInfo object. All three are reached through plain accessors.
 */
package com.raldenex.bean;

/**
 * Reply of version/upgrade (parsed with fastjson).
 */
public class VersionInfoReMsg {

	private int status;
	private String msg;
	private VersionInfo keylist;
	public VersionInfo getKeylist() {
		return keylist;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setKeylist(VersionInfo keylist) {
		this.keylist = keylist;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
