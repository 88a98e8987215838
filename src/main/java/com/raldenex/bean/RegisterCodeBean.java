/*
 * Holds only an int status and a message; status defaults to 0 when never set.
 */
package com.raldenex.bean;

/**
 * Reply of sendSms/identifyingCode when registering.
 */
public class RegisterCodeBean {

	private int status;
	private String msg;
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
