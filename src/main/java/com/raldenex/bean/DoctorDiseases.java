package com.raldenex.bean;

import java.io.Serializable;

/**
 * A disease of an advice template (DoctorAdviceBean.diseases); travels inside the template in an Intent.
 */
public class DoctorDiseases implements Serializable {

	private String diseaseId;
	private String diseaseName;
	public String getDiseaseId() {
		return diseaseId;
	}
	public String getDiseaseName() {
		return diseaseName;
	}
	public void setDiseaseId(String diseaseId) {
		this.diseaseId = diseaseId;
	}
	public void setDiseaseName(String diseaseName) {
		this.diseaseName = diseaseName;
	}
}
