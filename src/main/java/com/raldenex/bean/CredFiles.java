package com.raldenex.bean;

/**
 * A certificate photo of the doctor (DoctorInfoBase.credFiles); path is relative to the server root.
 */
public class CredFiles {

	private String id;
	private String path;
	public String getId() {
		return id;
	}
	public String getPath() {
		return path;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
