/*
 * Holds a string status, a message and a list of MedicineInfo entries. The plain accessors store
 * and return the list reference unchanged.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of medicine/selectAll.
 */
public class MdReturnMsg {

	private String status;
	private String msg;
	private List<MedicineInfo> data;
	public List<MedicineInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<MedicineInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
