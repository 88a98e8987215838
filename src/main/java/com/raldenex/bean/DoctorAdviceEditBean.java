/*
 * Wraps one DoctorAdviceBean together with a doctor id and an int id, all behind plain getters and
 * setters.
 */
package com.raldenex.bean;

/**
 * 医嘱编辑实体类
 */
public class DoctorAdviceEditBean {
	/**
	 * The setter assigns this field without "this.", which works only because its parameter is
	 * spelled with a lower-case d and so does not shadow the field.
	 */
	private DoctorAdviceBean DocOrderModel;

	private String doctorId;
	private int id;
	public DoctorAdviceBean getDocOrderModel() {
		return DocOrderModel;
	}
	public String getDoctorId() {
		return doctorId;
	}
	public int getId() {
		return id;
	}
	public void setDocOrderModel(DoctorAdviceBean docOrderModel) {
		DocOrderModel = docOrderModel;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public void setId(int id) {
		this.id = id;
	}

}
