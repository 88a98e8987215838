/*
 * Gathers one record's full detail: patient fields, complaint and timing strings, and five lists
 * holding diseases, attached pictures, medicine-use history, prescriptions and doctor voice
 * entries. Each list is stored and returned as the same reference the setter received, and every
 * field starts null. The nested Medihis type pairs a medicine name with a use count for
 * medicineUseList.
 */
package com.raldenex.bean;

import java.util.ArrayList;
import java.util.List;

public class PtDetailInfo {


	/**
	 * Medihis is a non-static inner class, so creating one in code needs an enclosing
	 * PtDetailInfo, as in outer.new Medihis(). Its useTimes is a String like every other field.
	 */
	public class Medihis{
		private String medicinalName;
		private String useTimes;
		public String getMedicinalName() {
			return medicinalName;
		}
		public String getUseTimes() {
			return useTimes;
		}
		public void setMedicinalName(String medicinalName) {
			this.medicinalName = medicinalName;
		}
		public void setUseTimes(String useTimes) {
			this.useTimes = useTimes;
		}
		
	}

	private String complaint;
	private String conTime;
	private String consultStatus;
	private String detail;
	/**
	 * diseaseList is the only field typed as a concrete ArrayList, so setDiseaseList rejects at
	 * compile time a value declared as List, such as the result of Arrays.asList.
	 */
	private ArrayList<DiseasePtInfo> diseaseList;
	private String doctorId;
	private String drugstatus;
	private String id;
	/**
	 * list holds the PtDetailPicInfo attachments; its generic name says nothing of the content,
	 * and callers reach it through getList.
	 */
	private List<PtDetailPicInfo> list;
	private List<Medihis> medicineUseList;
	/**
	 * morbidityDay and patientBirthday are text, so any age or duration needs parsing by the
	 * caller.
	 */
	private String morbidityDay;
	private String patientBirthday;
	private String patientId;
	private String patientName;

	private String patientSex;

	private String positionName;

	private String positionNo;

	private List<PrescripInfo> prescriptionList;

	/**
	 * status and consultStatus are separate fields; setting one leaves the other unchanged.
	 */
	private String status;
	private String useTemplate;
	private List<DoctorVoice> voices;
	private String way;
	public String getComplaint() {
		return complaint;
	}
	public String getConTime() {
		return conTime;
	}
	public String getConsultStatus() {
		return consultStatus;
	}
	public String getDetail() {
		return detail;
	}
	public ArrayList<DiseasePtInfo> getDiseaseList() {
		return diseaseList;
	}
	public String getDoctorId() {
		return doctorId;
	}
	public String getDrugstatus() {
		return drugstatus;
	}
	public String getId() {
		return id;
	}
	public List<PtDetailPicInfo> getList() {
		return list;
	}
	public List<Medihis> getMedicineUseList() {
		return medicineUseList;
	}
	public String getMorbidityDay() {
		return morbidityDay;
	}
	public String getPatientBirthday() {
		return patientBirthday;
	}
	public String getPatientId() {
		return patientId;
	}
	public String getPatientName() {
		return patientName;
	}
	public String getPatientSex() {
		return patientSex;
	}
	public String getPositionName() {
		return positionName;
	}
	public String getPositionNo() {
		return positionNo;
	}
	public List<PrescripInfo> getPrescriptionList() {
		return prescriptionList;
	}
	public String getStatus() {
		return status;
	}
	public String getUseTemplate() {
		return useTemplate;
	}
	public List<DoctorVoice> getVoices() {
		return voices;
	}
	public String getWay() {
		return way;
	}
	/**
	 * getuseTemplate returns the same useTemplate field as getUseTemplate, so both spellings
	 * always agree; removing either would break callers that use that exact name.
	 */
	public String getuseTemplate() {
		return useTemplate;
	}
	public void setComplaint(String complaint) {
		this.complaint = complaint;
	}
	public void setConTime(String conTime) {
		this.conTime = conTime;
	}
	public void setConsultStatus(String consultStatus) {
		this.consultStatus = consultStatus;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setDiseaseList(ArrayList<DiseasePtInfo> diseaseList) {
		this.diseaseList = diseaseList;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public void setDrugstatus(String drugstatus) {
		this.drugstatus = drugstatus;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setList(List<PtDetailPicInfo> list) {
		this.list = list;
	}
	public void setMedicineUseList(List<Medihis> medicineUseList) {
		this.medicineUseList = medicineUseList;
	}
	public void setMorbidityDay(String morbidityDay) {
		this.morbidityDay = morbidityDay;
	}
	public void setPatientBirthday(String patientBirthday) {
		this.patientBirthday = patientBirthday;
	}
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public void setPatientSex(String patientSex) {
		this.patientSex = patientSex;
	}
	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
	public void setPositionNo(String positionNo) {
		this.positionNo = positionNo;
	}
	public void setPrescriptionList(List<PrescripInfo> prescriptionList) {
		this.prescriptionList = prescriptionList;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUseTemplate(String useTemplate) {
		this.useTemplate = useTemplate;
	}
	public void setVoices(List<DoctorVoice> voices) {
		this.voices = voices;
	}
	public void setWay(String way) {
		this.way = way;
	}
}
