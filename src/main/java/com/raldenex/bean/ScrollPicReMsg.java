/*
 * Holds a string status, a message and a list of ScrollPicInfo pictures. Each picture's path is
 * stored as given, with no joining to any base.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of banner/select.
 */
public class ScrollPicReMsg {

	private String status;
	private String msg;
	private List<ScrollPicInfo> data;
	public List<ScrollPicInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<ScrollPicInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
