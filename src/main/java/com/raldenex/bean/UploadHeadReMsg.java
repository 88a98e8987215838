/*
 * Holds the reply to an avatar upload: a String status, a message and photoUrl, the stored
 * avatar's path. All are kept and returned unchanged by plain accessors.
 */
package com.raldenex.bean;

/**
 * Reply of photo/head: the stored avatar's relative path.
 */
public class UploadHeadReMsg {

	private String status;
	private String msg;
	private String photoUrl;
	public String getMsg() {
		return msg;
	}
	public String getPhotoUrl() {
		return photoUrl;
	}
	public String getStatus() {
		return status;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
