/*
 * Describes one photo by its id, its access URL and the file's earlier name, each stored as a
 * string with plain accessors.
 */
package com.raldenex.bean;

public class ConPhotos {
	private String fileOldName; // 文件旧名称
	private String fileUrl; // 文件访问地址
	private String photoId; // 照片id

	public String getFileOldName() {
		return this.fileOldName;
	}

	public String getFileUrl() {
		return this.fileUrl;
	}

	public String getPhotoId() {
		return this.photoId;
	}

	public void setFileOldName(String fileOldName) {
		this.fileOldName = fileOldName;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}
}
