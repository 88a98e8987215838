/*
 * Holds a string status, a message and a single ProDetailInfo object rather than a list, so data
 * reads null when unset.
 */
package com.raldenex.bean;

/**
 * Reply of map/loadConsuDetail.
 */
public class ProDetailReMsg {

	private String status;
	private String msg;
	private ProDetailInfo data;
	public ProDetailInfo getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(ProDetailInfo data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
