/*
 * Holds the reply of the article list request: an int status, a message and data, the list of
 * SubjectBean articles. The class checks and derives nothing.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of interflow/articlelist.
 */
public class SubjectListResponse {

	private int status;
	private String msg;
	private List<SubjectBean> data;
	public List<SubjectBean> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(List<SubjectBean> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
