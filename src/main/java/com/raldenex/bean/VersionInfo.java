/*
 * Holds version details as public fields that also have getters and setters, so direct field
 * access and the accessors touch the same values.
 */
package com.raldenex.bean;

public class VersionInfo {

	/**
	 * A primitive int, so it reads 0 when never set.
	 */
	public int renovate;
	public String fileUrl;
	public String version;
	public String content;

	public String getContent() {
		return content;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public int getRenovate() {
		return renovate;
	}

	public String getVersion() {
		return version;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setRenovate(int renovate) {
		this.renovate = renovate;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
