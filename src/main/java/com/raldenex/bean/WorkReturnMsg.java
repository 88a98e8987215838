/*
 * Holds a dictionary reply: a String status, a message and data, the list of WorkInfo entries. The
 * getters and setters only store and return these fields unchanged.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of publicData/selectPublicData: a dictionary (job titles, degrees).
 */
public class WorkReturnMsg {

	private String status;
	private String msg;
	private List<WorkInfo> data;
	public List<WorkInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<WorkInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
