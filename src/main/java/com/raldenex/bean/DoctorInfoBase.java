/*
 * Holds a doctor's profile together with the status and message of the reply it arrived in. The
 * profile covers identity (uid, name, alias, sex, role), hospital and job title, image paths,
 * offices, skills, two file lists, personal and contact details, native place and education. Every
 * field has a plain getter and setter with no checks. Strings and lists stay null until set, while
 * sex and doctor_role default to 0.
 */
package com.raldenex.bean;

import java.util.List;

public class DoctorInfoBase {
	
	/**
	 * msg and status sit beside the profile fields, so one object carries both the reply outcome
	 * and the doctor data.
	 */
	private String msg;
	private String status;
	private String uid; // 用户id
	private String name; // 姓名
	/**
	 * An int code that this class never maps to text; an unset value reads as 0.
	 */
	private int sex; // 性别
	/**
	 * Like sex, an int code whose unset default is 0.
	 */
	private int doctor_role; // 职责
	/**
	 * jobTitle and jobTitleName have separate setters, so nothing keeps the two consistent.
	 */
	private String jobTitle; // 职称
	private String jobTitleName;
	/**
	 * hospitalId and hospitalName are likewise independent; changing one leaves the other as it
	 * was.
	 */
	private String hospitalId;
	private String hospitalName; // 医院名称
	private String bgImgPath; // 背景图
	private String signUrl; // 签名图
	private String photoPath; // 头像图
	/**
	 * Stored as free text, with no format enforced.
	 */
	private String grades; // 年级
	private List<OfficeInfo> offices; // 执业科室
	/**
	 * The start of work is a string, so any date arithmetic needs it parsed first.
	 */
	private String beginwork;// 开始工作时间
	/**
	 * proFiles and credFiles are separate lists of different types. Their getters return the
	 * stored lists themselves, so edits made through a getter change this object.
	 */
	private List<ProFiles> proFiles;
	private List<CredFiles> credFiles;
	private String nation; // 民族
	private String marriage;
	private String personalNote; // 个人笔记
	private String profile; // 个人简介
	private String qqCd; // QQ号
	private String mobile; // 额外信息手机
	private String mail; // 额外信息邮件
	private String telephone; // 额外信息联系电话
	private String address; // 个人地址
	private String personalAchievement; // 个人成就
	private String education; // 学历
	/**
	 * nativePlaceCd and nativePlaceName, like the hospital pair, are set separately and never
	 * cross-checked.
	 */
	private String nativePlaceCd; // 籍贯 id
	private String nativePlaceName; // 籍贯 名字
	/**
	 * A list of Skilled entries that is null until set, so check it before iterating.
	 */
	private List<Skilled> skilleds;
	private String alias; // 昵称
	public String getAddress() {
		return address;
	}
	public String getAlias() {
		return alias;
	}
	public String getBeginwork() {
		return beginwork;
	}
	public String getBgImgPath() {
		return bgImgPath;
	}
	
	public List<CredFiles> getCredFiles() {
		return credFiles;
	}
	public int getDoctor_role() {
		return doctor_role;
	}
	public String getEducation() {
		return education;
	}
	public String getGrades() {
		return grades;
	}
	public String getHospitalId() {
		return hospitalId;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public String getJobTitle() {
		return jobTitle;
	}
	public String getJobTitleName() {
		return jobTitleName;
	}
	public String getMail() {
		return mail;
	}
	public String getMarriage() {
		return marriage;
	}
	public String getMobile() {
		return mobile;
	}
	public String getMsg() {
		return msg;
	}
	public String getName() {
		return name;
	}
	public String getNation() {
		return nation;
	}
	public String getNativePlaceCd() {
		return nativePlaceCd;
	}
	public String getNativePlaceName() {
		return nativePlaceName;
	}
	
	public List<OfficeInfo> getOffices() {
		return offices;
	}
	public String getPersonalAchievement() {
		return personalAchievement;
	}
	
	public String getPersonalNote() {
		return personalNote;
	}
	public String getPhotoPath() {
		return photoPath;
	}
	public List<ProFiles> getProFiles() {
		return proFiles;
	}
	public String getProfile() {
		return profile;
	}
	public String getQqCd() {
		return qqCd;
	}
	public int getSex() {
		return sex;
	}
	public String getSignUrl() {
		return signUrl;
	}
	public List<Skilled> getSkilleds() {
		return skilleds;
	}
	public String getStatus() {
		return status;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getUid() {
		return uid;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public void setBeginwork(String beginwork) {
		this.beginwork = beginwork;
	}
	public void setBgImgPath(String bgImgPath) {
		this.bgImgPath = bgImgPath;
	}
	public void setCredFiles(List<CredFiles> credFiles) {
		this.credFiles = credFiles;
	}
	/**
	 * Accepts any int; the caller must pass a code that readers of doctor_role understand.
	 */
	public void setDoctor_role(int doctor_role) {
		this.doctor_role = doctor_role;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	public void setGrades(String grades) {
		this.grades = grades;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public void setJobTitleName(String jobTitleName) {
		this.jobTitleName = jobTitleName;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public void setNativePlaceCd(String nativePlaceCd) {
		this.nativePlaceCd = nativePlaceCd;
	}
	public void setNativePlaceName(String nativePlaceName) {
		this.nativePlaceName = nativePlaceName;
	}
	public void setOffices(List<OfficeInfo> offices) {
		this.offices = offices;
	}
	public void setPersonalAchievement(String personalAchievement) {
		this.personalAchievement = personalAchievement;
	}
	public void setPersonalNote(String personalNote) {
		this.personalNote = personalNote;
	}
	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}
	/**
	 * Stores the caller's list reference rather than a copy, so later edits by the caller show
	 * through here.
	 */
	public void setProFiles(List<ProFiles> proFiles) {
		this.proFiles = proFiles;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public void setQqCd(String qqCd) {
		this.qqCd = qqCd;
	}
	/**
	 * No range is checked; any int, including a negative one, is stored as given.
	 */
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setSignUrl(String signUrl) {
		this.signUrl = signUrl;
	}
	/**
	 * Keeps the given list reference, and passing null clears the skills.
	 */
	public void setSkilleds(List<Skilled> skilleds) {
		this.skilleds = skilleds;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
