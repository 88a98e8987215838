/*
 * Holds one work day: an id, a date, a status string, and a list of DayWeekTimesInfo entries for
 * on-duty and off-duty times.
 */
package com.raldenex.bean;

import java.util.List;

public class DayWeekIdInfo {
	private String dayWorkId; // id
	private String status; // 状态 1代表休息
	private String workDate; // 时间
	private List<DayWeekTimesInfo> times; // 上下班时间

	public String getDayWorkId() {
		return this.dayWorkId;
	}

	public String getStatus() {
		return this.status;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes made through it alter this
	 * object; it is null if never set.
	 */
	public List<DayWeekTimesInfo> getTimes() {
		return this.times;
	}

	public String getWorkDate() {
		return this.workDate;
	}

	public void setDayWorkId(String dayWorkId) {
		this.dayWorkId = dayWorkId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTimes(List<DayWeekTimesInfo> times) {
		this.times = times;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}
}
