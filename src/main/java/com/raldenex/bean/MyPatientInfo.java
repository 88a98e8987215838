/*
 * Holds one patient appointment: the order with its id and status, the doctor and patient ids, the
 * patient's name, age text, birthday, sex code and photo URL, the complaint, and the visit date
 * with its date and time-slot ids and begin and end times. It is Serializable without a
 * serialVersionUID, so the runtime computes one from the class shape, and any field change makes
 * older serialized copies unreadable. The field names are camelCase while the reply keys noted
 * beside them use underscores, so plain name matching does not link the two.
 */
package com.raldenex.bean;

import java.io.Serializable;

/**
 * 患者信息
 */
public class MyPatientInfo implements Serializable {
	private String action;// "action":"patient",
	/**
	 * beginTime and endTime are four-digit clock strings in the sample ("0900", "0930"). Keeping
	 * them as text preserves the leading zero, and for that format string order matches time
	 * order.
	 */
	private String beginTime;// "beginTime":"0900",
	private String complaint;// "complaint":"主诉A",
	private String doctorId;// "doctor_id":846, //医生id
	private String endTime;// "endTime":"0930",
	private String orderId;// "order_id":"2409", //订单id
	/**
	 * The status code is held as text, so compare it against strings such as "3"; the class maps
	 * no code to a meaning.
	 */
	private String orderType;// "order_type":1, //订单状态 -1 中止，0，医生待确认，2用户待确认，3已支付，4，已完成，5已评论，6已退款
	/**
	 * The age is display text with a unit attached (sample "5岁"), not a number, so it cannot be
	 * compared or sorted without parsing.
	 */
	private String patientAge;// "patient_age":"5岁", //患者年龄
	private String patientBirthday;// "patient_birthday", //生日
	private String patientId;// "patient_id":377,
	private String patientName;// "patient_name", //患者姓名
	private String patientPhoto;// "patient_photo_path":"", //患者头像URL
	private String patientSex;// "patient_sex":"n", //患者性别n 保密，m男，f女
	/**
	 * The sample value is a long integer held here as text, so it must be parsed before any date
	 * arithmetic.
	 */
	private String workDate;// "work_date":1441987200000, //就诊日期
	private String workDateId;// "work_date_id":"2839", //就诊日期ID
	private String workTimeId;// "work_time_id":"6563" //就诊时间段Id

	public String getAction() {
		return action;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getComplaint() {
		return complaint;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPatientAge() {
		return patientAge;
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

	public String getPatientPhoto() {
		return patientPhoto;
	}

	public String getPatientSex() {
		return patientSex;
	}

	public String getWorkDate() {
		return workDate;
	}

	public String getWorkDateId() {
		return workDateId;
	}

	public String getWorkTimeId() {
		return workTimeId;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setComplaint(String complaint) {
		this.complaint = complaint;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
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

	public void setPatientPhoto(String patientPhoto) {
		this.patientPhoto = patientPhoto;
	}

	public void setPatientSex(String patientSex) {
		this.patientSex = patientSex;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}

	public void setWorkDateId(String workDateId) {
		this.workDateId = workDateId;
	}

	public void setWorkTimeId(String workTimeId) {
		this.workTimeId = workTimeId;
	}

}
