/*
 * Holds the reply to an image upload: an int status, a message, and data, a list with one relative
 * path per stored image. All fields go through plain accessors.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of common/imageUpload: the relative paths of the stored images.
 */
public class UploadImgReMsg {

	private int status;
	private String msg;
	private List<String> data;
	public List<String> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(List<String> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
