/*
 * Holds an int status, a message and a list of MinclassTypeList groups. Each group has a code, a
 * name and its own list of SubjectBean items, so the data nests two levels deep.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of interflow/classroom: the mini-class groups.
 */
public class MinclassReMsg {

	private int status;
	private String msg;
	private List<MinclassTypeList> data;
	public List<MinclassTypeList> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(List<MinclassTypeList> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public static class MinclassTypeList {
		private String code;
		private String name;
		/**
		 * Null until set, independently of the outer data list; check both levels before
		 * iterating.
		 */
		private List<SubjectBean> subdatas;
		public String getCode() {
			return code;
		}
		public String getName() {
			return name;
		}
		public List<SubjectBean> getSubdatas() {
			return subdatas;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setSubdatas(List<SubjectBean> subdatas) {
			this.subdatas = subdatas;
		}
	}
}
