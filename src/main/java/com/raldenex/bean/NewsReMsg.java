/*
 * Holds a reply made of status text, a message and a keylist of NewsInfo items; setKeylist keeps
 * the caller's own list and getKeylist hands back that same reference.
 */
package com.raldenex.bean;

import java.util.List;

public class NewsReMsg {

	private List<NewsInfo> keylist;
	private String msg;
	private String status;
	public List<NewsInfo> getKeylist() {
		return keylist;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setKeylist(List<NewsInfo> keylist) {
		this.keylist = keylist;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
