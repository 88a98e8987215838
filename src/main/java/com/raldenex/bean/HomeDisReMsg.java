/*
 * Holds a string status, a message and a list of HomeDisInfo categories. Each category keeps its
 * id, name, icon and num as strings with plain accessors and no checks.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of map/initButtonInfo: the disease categories of the home menu.
 */
public class HomeDisReMsg {

	private String status;
	private String msg;
	private List<HomeDisInfo> data;
	public List<HomeDisInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<HomeDisInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	public static class HomeDisInfo {
		private String id;
		private String name;
		private String icon;
		/**
		 * A count kept as text; it must be parsed before use as a number and reads null if never
		 * set.
		 */
		private String num;
		public String getIcon() {
			return icon;
		}
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public String getNum() {
			return num;
		}
		public void setIcon(String icon) {
			this.icon = icon;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setNum(String num) {
			this.num = num;
		}
	}
}
