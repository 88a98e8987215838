/*
 * Holds a string status, a message and the list of DayWeekIdInfo items for the week. Status is a
 * String here, so compare it as text, not as a number.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of reservation/doctorTimeInfoByTimes: the days of one week.
 */
public class DayWeekReMsg {

	private String status;
	private String msg;
	private List<DayWeekIdInfo> data;
	public List<DayWeekIdInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<DayWeekIdInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
