/*
 * Holds a string status, a message and a list of MyWalletInfo. Reading data[0] needs a non-null,
 * non-empty list, and nothing here guarantees either.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of doctor/mywallet: the summary is data[0].
 */
public class MyWalletReMsg {

	private String status;
	private String msg;
	private List<MyWalletInfo> data;
	public List<MyWalletInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<MyWalletInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
