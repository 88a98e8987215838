/*
 * Flattens one record's detail into seventeen String fields covering a doctor, a patient, a
 * disease, a drug name and an order time. There are no nested types or lists, so each record holds
 * a single drug_name and disease_name. Every field is null until its setter runs.
 */
package com.raldenex.bean;

public class ProDetailInfo {

	/**
	 * code and name carry no owner prefix, unlike the doc_ and patient_ groups below, and nothing
	 * here ties them to either party.
	 */
	private String code;
	private String complaint;
	private String detail;
	private String disease_name;
	/**
	 * doc_name, doc_photo and doc_sex are independent fields with no link between them. The photo
	 * fields hold whatever text the setter received; no loading happens here.
	 */
	private String doc_name;
	private String doc_photo;
	private String doc_sex;
	private String drug_name;
	private String hospital_name;
	private String job_title;
	private String name;
	private String order_time;
	/**
	 * patient_age is a String, so any arithmetic or range check is left to the caller.
	 */
	private String patient_age;
	private String patient_alias;
	private String patient_name;
	private String patient_photo;
	private String patient_sex;
	public String getCode() {
		return code;
	}
	public String getComplaint() {
		return complaint;
	}
	public String getDetail() {
		return detail;
	}
	public String getDisease_name() {
		return disease_name;
	}
	public String getDoc_name() {
		return doc_name;
	}
	public String getDoc_photo() {
		return doc_photo;
	}
	public String getDoc_sex() {
		return doc_sex;
	}
	public String getDrug_name() {
		return drug_name;
	}
	public String getHospital_name() {
		return hospital_name;
	}
	public String getJob_title() {
		return job_title;
	}
	public String getName() {
		return name;
	}
	public String getOrder_time() {
		return order_time;
	}
	public String getPatient_age() {
		return patient_age;
	}
	public String getPatient_alias() {
		return patient_alias;
	}
	public String getPatient_name() {
		return patient_name;
	}
	public String getPatient_photo() {
		return patient_photo;
	}
	public String getPatient_sex() {
		return patient_sex;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setComplaint(String complaint) {
		this.complaint = complaint;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setDisease_name(String disease_name) {
		this.disease_name = disease_name;
	}
	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}
	public void setDoc_photo(String doc_photo) {
		this.doc_photo = doc_photo;
	}
	public void setDoc_sex(String doc_sex) {
		this.doc_sex = doc_sex;
	}
	public void setDrug_name(String drug_name) {
		this.drug_name = drug_name;
	}
	public void setHospital_name(String hospital_name) {
		this.hospital_name = hospital_name;
	}
	public void setJob_title(String job_title) {
		this.job_title = job_title;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}
	public void setPatient_age(String patient_age) {
		this.patient_age = patient_age;
	}
	public void setPatient_alias(String patient_alias) {
		this.patient_alias = patient_alias;
	}
	public void setPatient_name(String patient_name) {
		this.patient_name = patient_name;
	}
	public void setPatient_photo(String patient_photo) {
		this.patient_photo = patient_photo;
	}
	public void setPatient_sex(String patient_sex) {
		this.patient_sex = patient_sex;
	}
}
