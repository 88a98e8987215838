/*
 * Holds a prescription keyed by disease, doctor and patient ids, together with its PrescByDrugs
 * entries. The snake_case fields keep snake_case accessor names such as getDisease_id, and nothing
 * here checks that the ids are present.
 */
package com.raldenex.bean;

import java.util.List;

public class PrescriptionInfo {

	private String disease_id;
	private String doctor_id;
	private String patient_id;
	private List<PrescByDrugs> prescByDrugs;
	public String getDisease_id() {
		return disease_id;
	}
	public String getDoctor_id() {
		return doctor_id;
	}
	public String getPatient_id() {
		return patient_id;
	}
	public List<PrescByDrugs> getPrescByDrugs() {
		return prescByDrugs;
	}
	public void setDisease_id(String disease_id) {
		this.disease_id = disease_id;
	}
	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}
	public void setPatient_id(String patient_id) {
		this.patient_id = patient_id;
	}
	public void setPrescByDrugs(List<PrescByDrugs> prescByDrugs) {
		this.prescByDrugs = prescByDrugs;
	}
}
