/*
 * Holds a string status, a message and an ArrayList of DeseaseInfo matches. Because data is typed
 * as the concrete ArrayList, setData accepts only that class and not any List.
 */
package com.raldenex.bean;

import java.util.ArrayList;

/**
 * Reply of disease/selectDiseaseByName.
 */
public class DeseaByNameReturnMsg {

	private String status;
	private String msg;
	private ArrayList<DeseaseInfo> data;
	public ArrayList<DeseaseInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(ArrayList<DeseaseInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
