/*
 * Holds seven string fields of a notice with plain accessors. Even the read flag and the type are
 * text, so comparisons must use string equality rather than numeric checks.
 */
package com.raldenex.bean;

/**
 * A notice of notice/list; readstatus "0" is unread.
 */
public class NoticeInfo {

	private String id;
	private String title;
	private String content;
	private String create_time;
	/**
	 * Null when never set, and null equals no string value, so an unset notice does not match "0"
	 * either.
	 */
	private String readstatus;
	private String type;
	private String tid;
	public String getContent() {
		return content;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getId() {
		return id;
	}
	public String getReadstatus() {
		return readstatus;
	}
	public String getTid() {
		return tid;
	}
	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setReadstatus(String readstatus) {
		this.readstatus = readstatus;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
}
