/*
 * Holds a string status, a message and the list of OrderedPtInfo slots for the day. The plain
 * accessors neither copy nor check the list.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of reservation/doctorReservationTimePlan: the slots of one day.
 */
public class OrderedPtReMsg {

	private String status;
	private String msg;
	private List<OrderedPtInfo> data;
	public List<OrderedPtInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<OrderedPtInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
