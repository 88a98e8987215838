/*
 * Holds a qualification profile keyed by uid: education, job title, achievement, note, profile and
 * skills text, plus two FileInfo lists, credFiles and proFiles. The two lists are independent, so
 * a file added to one never shows in the other. Both are kept as the references given.
 */
package com.raldenex.bean;

import java.util.List;

public class QualificationInfo {

	private List<FileInfo> credFiles;
	private String education;
	/**
	 * job_title, personal_achievement and personal_note use snake_case in both the field and
	 * accessor names while the rest use camelCase, so renaming any of them changes the accessor
	 * that callers use.
	 */
	private String job_title;
	private String personal_achievement;
	private String personal_note;
	private List<FileInfo> proFiles;
	private String profile;
	private String skilled;
	private String uid;
	public List<FileInfo> getCredFiles() {
		return credFiles;
	}
	public String getEducation() {
		return education;
	}
	public String getJob_title() {
		return job_title;
	}
	public String getPersonal_achievement() {
		return personal_achievement;
	}
	public String getPersonal_note() {
		return personal_note;
	}
	public List<FileInfo> getProFiles() {
		return proFiles;
	}
	public String getProfile() {
		return profile;
	}
	public String getSkilled() {
		return skilled;
	}
	public String getUid() {
		return uid;
	}
	public void setCredFiles(List<FileInfo> credFiles) {
		this.credFiles = credFiles;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	public void setJob_title(String job_title) {
		this.job_title = job_title;
	}
	public void setPersonal_achievement(String personal_achievement) {
		this.personal_achievement = personal_achievement;
	}
	public void setPersonal_note(String personal_note) {
		this.personal_note = personal_note;
	}
	public void setProFiles(List<FileInfo> proFiles) {
		this.proFiles = proFiles;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public void setSkilled(String skilled) {
		this.skilled = skilled;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
