/*
 * Holds one schedule day for a doctor as read from a server reply: the record and doctor ids, the
 * work date, and flags for whether the day is booked, whether it is full, whether it needs video
 * and whether it has free slots. Every field is kept as a String, including the flag and numeric
 * ones, so callers compare text rather than booleans or numbers.
 */
package com.raldenex.bean;

public class DoctorScheInfo {
	private String doctorId ;//"doctor_id": 36,
	private String hasYuyue ; //"hasYuyue": false,
	private String id ;//"id": 927,
	private String isFull ;//"isFull": false,
	private String needVideo ;//"needVideo": false,
	private String isFree ;//"划分时段是否为空": false,
	private String workDate ;//"work_date": 1443279600000

	public String getDoctorId() {
		return doctorId;
	}

	public String getHasYuyue() {
		return hasYuyue;
	}

	public String getId() {
		return id;
	}

	public String getIsFree() {
		return isFree;
	}

	public String getIsFull() {
		return isFull;
	}

	public String getNeedVideo() {
		return needVideo;
	}

	public String getWorkDate() {
		return workDate;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setHasYuyue(String hasYuyue) {
		this.hasYuyue = hasYuyue;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsFree(String isFree) {
		this.isFree = isFree;
	}

	public void setIsFull(String isFull) {
		this.isFull = isFull;
	}

	public void setNeedVideo(String needVideo) {
		this.needVideo = needVideo;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}

}
