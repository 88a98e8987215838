/*
 * Holds a reply made of status text, a message and a list of NoticeInfo items; the list reference
 * is stored and returned without copying, so edits made through either side show in both.
 */
package com.raldenex.bean;

import java.util.List;

public class NoticeReMsg {

	private List<NoticeInfo> list;
	private String msg;
	private String status;
	public List<NoticeInfo> getList() {
		return list;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setList(List<NoticeInfo> list) {
		this.list = list;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
