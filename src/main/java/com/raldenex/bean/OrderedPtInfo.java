/*
 * Describes one slot on a work day: its id, the dayWorkId it belongs to, a date, begin and end
 * times, a status, a free flag, two count fields and the list of people booked into it. Every
 * value is filled only through setters, and nothing checks that the counts match the list size.
 */
package com.raldenex.bean;

import java.util.List;

public class OrderedPtInfo {
	private List<AppointedPeopleInfo> appointedPeople;
	/**
	 * appointednum and appointmentNum are separate fields with separate accessors; setting one
	 * never changes the other.
	 */
	private String appointednum;
	private String appointmentNum;
	private String beginTime;
	private String dayWorkId;
	private String endTime;
	private String id;
	/**
	 * isFree is a String, not a boolean, so the caller decides which text means free.
	 */
	private String isFree;
	private String status;
	private String workDate;
	public List<AppointedPeopleInfo> getAppointedPeople() {
		return appointedPeople;
	}
	public String getAppointednum() {
		return appointednum;
	}
	public String getAppointmentNum() {
		return appointmentNum;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public String getDayWorkId() {
		return dayWorkId;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getId() {
		return id;
	}
	public String getIsFree() {
		return isFree;
	}
	public String getStatus() {
		return status;
	}
	public String getWorkDate() {
		return workDate;
	}
	public void setAppointedPeople(List<AppointedPeopleInfo> appointedPeople) {
		this.appointedPeople = appointedPeople;
	}
	public void setAppointednum(String appointednum) {
		this.appointednum = appointednum;
	}
	public void setAppointmentNum(String appointmentNum) {
		this.appointmentNum = appointmentNum;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public void setDayWorkId(String dayWorkId) {
		this.dayWorkId = dayWorkId;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsFree(String isFree) {
		this.isFree = isFree;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}
	
	
}
