/*
 * Holds one prescription: its id, the doctor and disease ids, a course, remarks in the rmarks
 * field, and a list of DrugInfo entries, all set and read as given.
 */
package com.raldenex.bean;

import java.util.List;

public class PrescripInfo {

	private String course;
	private String diseaseId;
	private String doctorId;
	/**
	 * The drug list reference is kept as passed, so a caller that later edits its own list also
	 * edits this record.
	 */
	private List<DrugInfo> drugList;
	private String id;
	private String rmarks;
	public String getCourse() {
		return course;
	}
	public String getDiseaseId() {
		return diseaseId;
	}
	public String getDoctorId() {
		return doctorId;
	}
	public List<DrugInfo> getDrugList() {
		return drugList;
	}
	public String getId() {
		return id;
	}
	public String getRmarks() {
		return rmarks;
	}
	public void setCourse(String course) {
		this.course = course;
	}
	public void setDiseaseId(String diseaseId) {
		this.diseaseId = diseaseId;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public void setDrugList(List<DrugInfo> drugList) {
		this.drugList = drugList;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setRmarks(String rmarks) {
		this.rmarks = rmarks;
	}
}
