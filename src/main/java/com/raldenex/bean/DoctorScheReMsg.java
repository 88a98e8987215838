/*
 * Holds a string status, a message and the list of DoctorScheInfo days. The accessors store and
 * return the given list itself, with no copying or checks.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of reservation/reservationDoctorDateInfo: the marked days of a month.
 */
public class DoctorScheReMsg {

	private String status;
	private String msg;
	private List<DoctorScheInfo> data;
	public List<DoctorScheInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<DoctorScheInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
