/*
 * Holds a string status, a message and a list of MyRemarkInfo reviews. The list is stored and
 * returned as the same reference, unchecked.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of reviews/queryReviewsByDocId.
 */
public class MyRemarkReMsg {

	private String status;
	private String msg;
	private List<MyRemarkInfo> data;
	public List<MyRemarkInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<MyRemarkInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
