/*
 * Wraps a server reply about left messages: a status code, a message, a messageStatus value and a
 * list of LeaveMsgInfo items. The list is stored and returned by reference and stays null until
 * setData is called.
 */
package com.raldenex.bean;

import java.util.List;

public class LeaveMsgReMsg {
	private String status ;//: , //状态码
	private String msg ;//: , //消息提示
	private String messageStatus ;//: 1,
	private List<LeaveMsgInfo> data ;//:[ ]
	
	public List<LeaveMsgInfo> getData() {
		return data;
	}
	
	public String getMessageStatus() {
		return messageStatus;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setData(List<LeaveMsgInfo> data) {
		this.data = data;
	}
	
	public void setMessageStatus(String messageStatus) {
		this.messageStatus = messageStatus;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	
}
