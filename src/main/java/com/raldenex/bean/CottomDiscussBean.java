/*
 * Holds an int status, a message and a list of DataEntity items, one per discussion. Each item
 * keeps its title, url, creation time, case history and cover photo as strings, with no parsing or
 * checks.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of interflow/caselist: one page of case discussions.
 */
public class CottomDiscussBean {

	private int status;
	private String msg;
	/**
	 * Null until setData is called, which callers see differently from an empty list.
	 */
	private List<DataEntity> data;
	public List<DataEntity> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(List<DataEntity> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public static class DataEntity {
		private String title;
		private String url;
		/**
		 * Kept as the raw string; no date parsing happens here, so sorting or formatting falls to
		 * the caller.
		 */
		private String createtime;
		private String casehistory;
		private String cover_photo;
		public String getCasehistory() {
			return casehistory;
		}
		public String getCover_photo() {
			return cover_photo;
		}
		public String getCreatetime() {
			return createtime;
		}
		public String getTitle() {
			return title;
		}
		public String getUrl() {
			return url;
		}
		public void setCasehistory(String casehistory) {
			this.casehistory = casehistory;
		}
		public void setCover_photo(String cover_photo) {
			this.cover_photo = cover_photo;
		}
		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setUrl(String url) {
			this.url = url;
		}
	}
}
