/*
 * Holds a string status, a message and a list of OfficeInfo entries. setData keeps the caller's
 * list itself, so later edits to that list show through getData.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of hospital/selectOffice.
 */
public class OfficeReturnMsg {

	private String status;
	private String msg;
	private List<OfficeInfo> data;
	public List<OfficeInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<OfficeInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
