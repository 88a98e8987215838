/*
 * Groups one consultation's notes for a patient: the consultation id, the patient name, a
 * free-text opinion, and lists of diseases, drugs and voice recordings. The setters store each
 * list by reference without copying it, so changes made through a getter's result change this
 * object. Every list is null until it is set.
 */
package com.raldenex.bean;

import java.util.List;

public class DoctotUnimportAdvice {
	private String conId ;//"conId":1231,
	private List<DoctorDiseases> diseases ;//:[{
	private List<DoctorDrugs> drugs ;//:[]
	private String opinion ;//"opinion" :
	private String patientName ;//"patientName" :
	private List<DoctorVoice> voice ;//:{},
	public String getConId() {
		return conId;
	}
	public List<DoctorDiseases> getDiseases() {
		return diseases;
	}
	public List<DoctorDrugs> getDrugs() {
		return drugs;
	}
	public String getOpinion() {
		return opinion;
	}
	public String getPatientName() {
		return patientName;
	}
	public List<DoctorVoice> getVoice() {
		return voice;
	}
	public void setConId(String conId) {
		this.conId = conId;
	}
	public void setDiseases(List<DoctorDiseases> diseases) {
		this.diseases = diseases;
	}
	public void setDrugs(List<DoctorDrugs> drugs) {
		this.drugs = drugs;
	}
	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public void setVoice(List<DoctorVoice> voice) {
		this.voice = voice;
	}
}
