/*
 * Describes one attached file as five Strings: an id, a URL, an old file name, a creation time and
 * a way field. It is Serializable, so Java serialization can carry it, and its state consists only
 * of these String fields.
 */
package com.raldenex.bean;

import java.io.Serializable;

public class PtDetailPicInfo implements Serializable {

	private String fileCreateTime;
	private String fileOldName;
	private String fileUrl;
	private String fileWay;
	private String id;
	public String getFileCreateTime() {
		return fileCreateTime;
	}
	public String getFileOldName() {
		return fileOldName;
	}
	public String getFileUrl() {
		return fileUrl;
	}
	public String getFileWay() {
		return fileWay;
	}
	public String getId() {
		return id;
	}
	public void setFileCreateTime(String fileCreateTime) {
		this.fileCreateTime = fileCreateTime;
	}
	public void setFileOldName(String fileOldName) {
		this.fileOldName = fileOldName;
	}
	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	public void setFileWay(String fileWay) {
		this.fileWay = fileWay;
	}
	public void setId(String id) {
		this.id = id;
	}
}
