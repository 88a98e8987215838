/*
 * Holds a string status, a message and a list of QuerConfig switches, each pairing a string type
 * with an int state.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of config/queryconfig: the feature switches.
 */
public class ResponseQueryconfig {

	private String status;
	private String msg;
	private List<QuerConfig> data;
	public List<QuerConfig> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<QuerConfig> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	public static class QuerConfig {
		private String type;
		/**
		 * An int that defaults to 0 when never set, so an absent state reads the same as zero.
		 */
		private int state;
		public int getState() {
			return state;
		}
		public String getType() {
			return type;
		}
		public void setState(int state) {
			this.state = state;
		}
		public void setType(String type) {
			this.type = type;
		}
	}
}
