/*
 * Holds only a string status and a message, with no data field, so nothing else is kept in this
 * object.
 */
package com.raldenex.bean;

/**
 * Reply of diagnosis/add.
 */
public class DtReturnMsg {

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
