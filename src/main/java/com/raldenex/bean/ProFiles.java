package com.raldenex.bean;

/**
 * A practice licence photo of the doctor (DoctorInfoBase.proFiles); path is relative to the server root.
 */
public class ProFiles {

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
