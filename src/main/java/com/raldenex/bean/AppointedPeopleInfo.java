/*
 * Holds the name, sex and age of one booked patient as strings with plain getters and setters. Age
 * is text rather than a number, so any arithmetic needs parsing first, and unset fields read as
 * null.
 */
package com.raldenex.bean;

/**
 * A patient booked into a schedule slot (OrderedPtInfo.appointedPeople).
 */
public class AppointedPeopleInfo {

	private String patientName;
	private String patientSex;
	private String patientAge;
	public String getPatientAge() {
		return patientAge;
	}
	public String getPatientName() {
		return patientName;
	}
	public String getPatientSex() {
		return patientSex;
	}
	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public void setPatientSex(String patientSex) {
		this.patientSex = patientSex;
	}
}
