/*
 * Holds a string status, a message and a list of Hospital_info records. getData hands back the
 * list that setData stored, not a copy.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of hospital/selectAllHospital.
 */
public class HospitalReturnMsg {

	private String status;
	private String msg;
	private List<Hospital_info> data;
	public List<Hospital_info> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<Hospital_info> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
