/*
 * Holds one doctor's advice record: creation and modification metadata, opinion and remarks text,
 * a template name, and lists of DoctorDiseases, DoctorDrugs and DoctorVoice entries. It implements
 * Serializable, so Java serialization of an instance with non-empty lists works only if those
 * element types are serializable too. No serialVersionUID is declared, so the default computed id
 * changes whenever the fields change.
 */
package com.raldenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 医嘱详情
 */
public class DoctorAdviceBean implements Serializable {
	/**
	 * An int flag stored beside the voice list; nothing in this class keeps it in step with that
	 * list's contents.
	 */
	private int containVoice;
	private String createTime;
	private String createUser;
	private List<DoctorDiseases> diseases;
	private String doctorId;
	private List<DoctorDrugs> drugs;
	/**
	 * This id is an int, while doctorId is a String, so the two cannot be compared directly.
	 */
	private int id;
	/**
	 * A string flag that this class does not interpret.
	 */
	private String isDelete;
	private String modifyTime;
	private String modifyUser;
	private String opinion;
	private String remarks;
	private String templateName;
	private List<DoctorVoice> voice;

	public int getContainVoice() {
		return containVoice;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public List<DoctorDiseases> getDiseases() {
		return diseases;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public List<DoctorDrugs> getDrugs() {
		return drugs;
	}

	public int getId() {
		return id;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public String getOpinion() {
		return opinion;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getTemplateName() {
		return templateName;
	}

	public List<DoctorVoice> getVoice() {
		return voice;
	}

	public void setContainVoice(int containVoice) {
		this.containVoice = containVoice;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setDiseases(List<DoctorDiseases> diseases) {
		this.diseases = diseases;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setDrugs(List<DoctorDrugs> drugs) {
		this.drugs = drugs;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public void setVoice(List<DoctorVoice> voice) {
		this.voice = voice;
	}

}
