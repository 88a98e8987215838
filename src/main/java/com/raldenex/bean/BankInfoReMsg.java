/*
 * Holds an int status, a message and the list of BankInfo items. getData returns the very list
 * stored by setData, so changes to one show in the other.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of pay/getAllBanks.
 */
public class BankInfoReMsg {

	private int status;
	private String msg;
	private List<BankInfo> data;
	public List<BankInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(List<BankInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
