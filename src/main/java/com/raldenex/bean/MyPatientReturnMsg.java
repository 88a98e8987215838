/*
 * Holds a string status, a message and the list of MyPatientInfo consultations for one page.
 * Nothing here records which page it is, so merging pages is left to the caller.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of doctor/mySick: one page of the doctor's consultations.
 */
public class MyPatientReturnMsg {

	private String status;
	private String msg;
	private List<MyPatientInfo> data;
	public List<MyPatientInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<MyPatientInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
