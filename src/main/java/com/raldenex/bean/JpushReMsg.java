/*
 * Holds a status code and a message from a server reply, together with the alias, tag and tag_and
 * values the reply carries. All five fields are Strings. The sample tag_and packs several
 * comma-separated tags into one value, and this class does not split it.
 */
package com.raldenex.bean;

public class JpushReMsg {

	private String status;// : , //状态码
	private String msg;// : , //消息提示 
	private String alias;// : null,
	private String tag;// : 2,
	private String tag_and;// : "doctor,doc1383",
	
	public String getAlias() {
		return alias;
	}

	public String getMsg() {
		return msg;
	}

	public String getStatus() {
		return status;
	}

	public String getTag() {
		return tag;
	}

	public String getTag_and() {
		return tag_and;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTag_and(String tag_and) {
		this.tag_and = tag_and;
	}
}
