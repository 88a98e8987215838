/*
 * Holds a string status, a message and a list of DeseaseClassify groups. Reaching a single disease
 * takes two steps: getData(), then each group's getList().
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of disease/selectDocDisease: groups of diseases.
 */
public class DeseaseReturnMsg {

	private String status;
	private String msg;
	private List<DeseaseClassify> data;
	public List<DeseaseClassify> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<DeseaseClassify> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
