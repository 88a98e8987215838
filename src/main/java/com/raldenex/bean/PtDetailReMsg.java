/*
 * Holds a string status, a message and one PtDetailInfo object rather than a list. getData returns
 * null until setData is called.
 */
package com.raldenex.bean;

/**
 * Reply of doctor/sickDetail.
 */
public class PtDetailReMsg {

	private String status;
	private String msg;
	private PtDetailInfo data;
	public PtDetailInfo getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(PtDetailInfo data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
