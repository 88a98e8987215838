/*
 * Assembles a submission holding a consultation id, a doctor id and name, a title, a diagnosis, a
 * case history, a patient description and a client type. It also holds a sign string, a list of
 * signicon strings and a list of DiseaseUpInfo entries, each pairing a disease id with a name.
 * Every field is set and read as is, and the class itself neither sends nor checks anything.
 */
package com.raldenex.bean;

import java.util.List;

public class RepubdisCommitInfo {

	/**
	 * DiseaseUpInfo is a non-static inner class, so creating one in code needs an enclosing
	 * instance, as in info.new DiseaseUpInfo(). It holds only an id and a name as text.
	 */
	public class DiseaseUpInfo{
		private String diseaseid;
		private String diseasename;
		public String getDiseaseid() {
			return diseaseid;
		}
		public String getDiseasename() {
			return diseasename;
		}
		public void setDiseaseid(String diseaseid) {
			this.diseaseid = diseaseid;
		}
		public void setDiseasename(String diseasename) {
			this.diseasename = diseasename;
		}
		
	}
	private String casehistory;
	private String clienttype;
	private String consultationid;
	private String diagnosis;
	private List<DiseaseUpInfo> diseases;
	private String doctorid;
	private String doctorname;
	private String patientdes;
	private String sign;
	/**
	 * signicon is a list of plain strings kept apart from the single sign value; the list is
	 * stored and returned as the same reference.
	 */
	private List<String> signicon;
	private String title;
	public String getCasehistory() {
		return casehistory;
	}
	public String getClienttype() {
		return clienttype;
	}
	public String getConsultationid() {
		return consultationid;
	}
	public String getDiagnosis() {
		return diagnosis;
	}
	public List<DiseaseUpInfo> getDiseases() {
		return diseases;
	}
	public String getDoctorid() {
		return doctorid;
	}
	public String getDoctorname() {
		return doctorname;
	}
	public String getPatientdes() {
		return patientdes;
	}
	public String getSign() {
		return sign;
	}
	public List<String> getSignicon() {
		return signicon;
	}
	public String getTitle() {
		return title;
	}
	public void setCasehistory(String casehistory) {
		this.casehistory = casehistory;
	}
	public void setClienttype(String clienttype) {
		this.clienttype = clienttype;
	}
	public void setConsultationid(String consultationid) {
		this.consultationid = consultationid;
	}
	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}
	public void setDiseases(List<DiseaseUpInfo> diseases) {
		this.diseases = diseases;
	}
	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}
	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}
	public void setPatientdes(String patientdes) {
		this.patientdes = patientdes;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setSignicon(List<String> signicon) {
		this.signicon = signicon;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
