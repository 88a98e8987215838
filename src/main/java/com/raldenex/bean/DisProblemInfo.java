/*
 * Holds one order's details for a problem list: patient and doctor names, job title, complaint,
 * disease and drug names, and order id and time as strings. Patient sex and two rating levels are
 * kept as ints. Unlike the strings, the int fields start at 0, so an unset rating cannot be told
 * apart from a real rating of 0.
 */
package com.raldenex.bean;

public class DisProblemInfo {

	private String complaint;
	private String disease_name;
	private String doc_name;
	private String drug_name;
	private String job_title;
	private String name;
	private String orderId;//订单ID
	private String order_time;
	/**
	 * An int code rather than text; this class defines no meaning for its values.
	 */
	private int  patient_sex;
	/**
	 * Service and technical levels are separate ints, and their setters accept any value without a
	 * range check.
	 */
	private int service_level;
	private int technical_level;
	public String getComplaint() {
		return complaint;
	}
	public String getDisease_name() {
		return disease_name;
	}
	public String getDoc_name() {
		return doc_name;
	}
	public String getDrug_name() {
		return drug_name;
	}
	public String getJob_title() {
		return job_title;
	}
	public String getName() {
		return name;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrder_time() {
		return order_time;
	}
	public int getPatient_sex() {
		return patient_sex;
	}
	public int getService_level() {
		return service_level;
	}
	public int getTechnical_level() {
		return technical_level;
	}
	public void setComplaint(String complaint) {
		this.complaint = complaint;
	}
	public void setDisease_name(String disease_name) {
		this.disease_name = disease_name;
	}
	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}
	public void setDrug_name(String drug_name) {
		this.drug_name = drug_name;
	}
	public void setJob_title(String job_title) {
		this.job_title = job_title;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}
	public void setPatient_sex(int patient_sex) {
		this.patient_sex = patient_sex;
	}
	public void setService_level(int service_level) {
		this.service_level = service_level;
	}
	public void setTechnical_level(int technical_level) {
		this.technical_level = technical_level;
	}
	
	
}
