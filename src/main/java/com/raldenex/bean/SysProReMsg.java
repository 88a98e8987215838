/*
 * Mutable holder for a two-level tree of records. status and msg describe the whole result,
 * keylist holds first-level SysProOneInfo entries, and each entry carries its own data list of
 * second-level SysProTwoInfo entries. No method here links the levels or checks values: every
 * accessor reads or writes one field directly, and a list that was never set stays null.
 */
package com.raldenex.bean;

import java.util.List;

public class SysProReMsg {

	private String status;
	private String msg;

	private List<SysProOneInfo> keylist;
	
	/**
	 * A non-static inner class, so code outside SysProReMsg must create one through an outer
	 * instance, as in outer.new SysProOneInfo().
	 */
	public class SysProOneInfo {
		private String operate;
		private String id;
		private String content;

		private List<SysProTwoInfo> data;

		public String getContent() {
			return content;
		}

		public List<SysProTwoInfo> getData() {
			return data;
		}

		public String getId() {
			return id;
		}

		public String getOperate() {
			return operate;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setData(List<SysProTwoInfo> data) {
			this.data = data;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setOperate(String operate) {
			this.operate = operate;
		}
	}
	
	/**
	 * Also a non-static inner class. It adds parentId and dataDetail to the operate, id and
	 * content fields it shares with SysProOneInfo.
	 */
	public class SysProTwoInfo {
		private String operate;
		private String id;
		private String content;
		private String parentId;
		private String dataDetail;

		public String getContent() {
			return content;
		}

		public String getDataDetail() {
			return dataDetail;
		}

		public String getId() {
			return id;
		}

		public String getOperate() {
			return operate;
		}

		public String getParentId() {
			return parentId;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setDataDetail(String dataDetail) {
			this.dataDetail = dataDetail;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setOperate(String operate) {
			this.operate = operate;
		}

		public void setParentId(String parentId) {
			this.parentId = parentId;
		}
	}
	

	public List<SysProOneInfo> getKeylist() {
		return keylist;
	}

	public String getMsg() {
		return msg;
	}

	public String getStatus() {
		return status;
	}

	public void setKeylist(List<SysProOneInfo> keylist) {
		this.keylist = keylist;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
