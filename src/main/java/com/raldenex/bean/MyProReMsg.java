/*
 * Holds a string status, a message and a list of MyProInfo items. Each item keeps a question, a
 * content and a creation time as strings, with no parsing of the time.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of cs/myQuestions.
 */
public class MyProReMsg {

	private String status;
	private String msg;
	private List<MyProInfo> data;
	public List<MyProInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<MyProInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	public static class MyProInfo {
		private String question;
		/**
		 * createTime is camel case here, unlike create_time in NoticeInfo and LeaveMsgInfo, so the
		 * two spellings must not be mixed up.
		 */
		private String createTime;
		private String content;
		public String getContent() {
			return content;
		}
		public String getCreateTime() {
			return createTime;
		}
		public String getQuestion() {
			return question;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		public void setQuestion(String question) {
			this.question = question;
		}
	}
}
