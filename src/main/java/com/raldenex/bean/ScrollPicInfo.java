package com.raldenex.bean;

/**
 * A banner picture of banner/select; img_path is relative to the server root.
 */
public class ScrollPicInfo {

	private String img_path;
	public String getImg_path() {
		return img_path;
	}
	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}
}
