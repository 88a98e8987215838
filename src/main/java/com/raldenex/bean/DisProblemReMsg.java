/*
 * Wrapper for a problem-list reply: status and message strings, a title, paging data, and a list
 * of DisProblemInfo rows, all behind plain accessors.
 */
package com.raldenex.bean;

import java.util.List;

public class DisProblemReMsg {

	private List<DisProblemInfo> data;
	private String msg;
	private PageInfo pageData;
	private String status;
	private String  title_name; //标题
	
	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public List<DisProblemInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public PageInfo getPageData() {
		return pageData;
	}
	public String getStatus() {
		return status;
	}
	public String getTitle_name() {
		return title_name;
	}
	public void setData(List<DisProblemInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setPageData(PageInfo pageData) {
		this.pageData = pageData;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTitle_name(String title_name) {
		this.title_name = title_name;
	}
}
