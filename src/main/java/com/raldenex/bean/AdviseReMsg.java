/*
 * Holds a reply as three fields with plain accessors, where data carries AdviseInfo items that
 * each wrap one content string. Nothing is checked or converted, and unset fields stay null.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of banner/advertising: the ticker lines in data.
 */
public class AdviseReMsg {

	private String status;
	private String msg;
	private List<AdviseInfo> data;
	public List<AdviseInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<AdviseInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Static nested, so an item can be created without an AdviseReMsg instance.
	 */
	public static class AdviseInfo {
		private String content;
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
	}
}
