/*
 * Pairs the path of a recorded audio file with its recording time; a new instance has a null path
 * and a time of 0.
 */
package com.raldenex.bean;

public class AudioBean  {

	private String filePath;
	private long recordTime;

	public String getFilePath() {
		return filePath;
	}

	public long getRecordTime() {
		return recordTime;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setRecordTime(long recordTime) {
		this.recordTime = recordTime;
	}

}
