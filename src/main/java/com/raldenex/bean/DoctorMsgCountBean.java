/*
 * Holds a string status, a message and a count. The count is text, so it must be parsed before
 * numeric comparison, and it is null when never set.
 */
package com.raldenex.bean;

/**
 * Reply of notice/count: the number of unread notices.
 */
public class DoctorMsgCountBean {

	private String status;
	private String msg;
	private String count;
	public String getCount() {
		return count;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
