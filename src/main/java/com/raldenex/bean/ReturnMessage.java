package com.raldenex.bean;

/**
 * The plain reply of the server: status "1" is success, msg says why not.
 */
public class ReturnMessage {

	private String status;
	private String msg;
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
