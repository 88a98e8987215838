/*
 * Holds a reply record for one order: the course, order, patient and prescription ids, the disease
 * by id and by name plus a custom name, a free-text detail, a referral flag, an action tag, any
 * voice recordings and an optional nested PrescriptionInfo. All scalar values are Strings,
 * including ids whose samples are numbers. The voice list and the nested object are kept by
 * reference.
 */
package com.raldenex.bean;

import java.util.List;

public class DtReplyinfo {
	private String course_id ; //"course_id":274,
	private String custom_disease_name ; //"custom_disease_name":"感冒",
	/**
	 * disease_id and custom_disease_name are separate values; in the sample the id is "0" and both
	 * names are equal, and this class links none of them.
	 */
	private String disease_id ; //"disease_id":"0",
	private String disease_name ; //"disease_name":"感冒",
	private String is_referral ; //"is_referral":"n",
	private String order_id ; //"order_id":"2138",
	private String detail ; //"detail":"注意温水洗澡",
	private String patient_id ; //"patient_id":11444
	/**
	 * prescription_id and prescriptionInfo are set independently, and nothing here keeps the id in
	 * step with the nested object.
	 */
	private String prescription_id ; //"prescription_id":3
	/**
	 * The action tag is plain text; the class does not check it against any set of values.
	 */
	private String action ; //"action":"doctor"
	private List<DoctorVoice> voices ;//:[]
	private PrescriptionInfo prescriptionInfo ;
	
	public String getAction() {
		return action;
	}
	public String getCourse_id() {
		return course_id;
	}
	public String getCustom_disease_name() {
		return custom_disease_name;
	}
	public String getDetail() {
		return detail;
	}
	public String getDisease_id() {
		return disease_id;
	}
	public String getDisease_name() {
		return disease_name;
	}
	public String getIs_referral() {
		return is_referral;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getPatient_id() {
		return patient_id;
	}
	public PrescriptionInfo getPrescriptionInfo() {
		return prescriptionInfo;
	}
	public String getPrescription_id() {
		return prescription_id;
	}
	public List<DoctorVoice> getVoices() {
		return voices;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public void setCustom_disease_name(String custom_disease_name) {
		this.custom_disease_name = custom_disease_name;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setDisease_id(String disease_id) {
		this.disease_id = disease_id;
	}
	public void setDisease_name(String disease_name) {
		this.disease_name = disease_name;
	}
	public void setIs_referral(String is_referral) {
		this.is_referral = is_referral;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setPatient_id(String patient_id) {
		this.patient_id = patient_id;
	}	
	public void setPrescriptionInfo(PrescriptionInfo prescriptionInfo) {
		this.prescriptionInfo = prescriptionInfo;
	}
	public void setPrescription_id(String prescription_id) {
		this.prescription_id = prescription_id;
	}
	public void setVoices(List<DoctorVoice> voices) {
		this.voices = voices;
	}
}
