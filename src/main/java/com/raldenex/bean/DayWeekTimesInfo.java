/*
 * Holds one slot's begin and end times as strings and two int counts. The counts default to 0, so
 * an unset slot shows zero of zero.
 */
package com.raldenex.bean;

/**
 * One time slot of a day in the week view: booked count against capacity.
 */
public class DayWeekTimesInfo {

	private String beginTime;
	private String endTime;
	/**
	 * appointednum and appointmentNum differ only by letters and case, so keep them apart when
	 * reading or setting.
	 */
	private int appointednum;
	private int appointmentNum;
	public int getAppointednum() {
		return appointednum;
	}
	public int getAppointmentNum() {
		return appointmentNum;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setAppointednum(int appointednum) {
		this.appointednum = appointednum;
	}
	public void setAppointmentNum(int appointmentNum) {
		this.appointmentNum = appointmentNum;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
