/*
 * Carries one doctor's profile: contact details, hospital and office ids, job title, start-of-work
 * date, codes for sex, marriage, nation and native place, and a photo path. Every field is a
 * String with a plain getter and setter, including hospital_id and uid, whose sample values are
 * numbers. The coded fields keep the raw code, and the class maps none of them to readable text.
 * The field names match the underscore reply keys noted beside them.
 */
package com.raldenex.bean;

public class Doctor_info {
	private String address ; //"address":"asfa",
	private String alias ; //"alias":"xsfd",
	/**
	 * The date stays in its text form, such as "2014-05-02"; nothing here parses or checks it.
	 */
	private String beginwork ; //"beginwork":"2014-05-02",
	private String hospital_id ; //"hospital_id":14,
	private String job_title ; //"job_title":"6",
	private String mail ; //"mail",
	private String marriage ; //"marriage":"2",
	private String mobile ; //"mobile",
	private String name ; //"name",
	private String nation ; //"nation":"1",
	/**
	 * Kept as a code string; the class holds no table that turns it into a place name.
	 */
	private String native_place_cd ; //"native_place_cd":"330000",
	/**
	 * The name is plural but the type is a single String, so this class does not split it into
	 * separate ids.
	 */
	private String office_ids ; //"office_ids":"0",
	private String photo_path ; //"photo_path":"string",
	private String qq_cd ; //"qq_cd",
	private String sex ; //"sex":"1",
	private String telephone ; //"telephone",
	private String uid ; //"uid":30,
	
	public String getAddress() {
		return address;
	}
	public String getAlias() {
		return alias;
	}
	public String getBeginwork() {
		return beginwork;
	}
	public String getHospital_id() {
		return hospital_id;
	}
	public String getJob_title() {
		return job_title;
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
	public String getName() {
		return name;
	}
	public String getNation() {
		return nation;
	}
	public String getNative_place_cd() {
		return native_place_cd;
	}
	public String getOffice_ids() {
		return office_ids;
	}
	public String getPhoto_path() {
		return photo_path;
	}
	public String getQq_cd() {
		return qq_cd;
	}
	public String getSex() {
		return sex;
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
	public void setHospital_id(String hospital_id) {
		this.hospital_id = hospital_id;
	}
	public void setJob_title(String job_title) {
		this.job_title = job_title;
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
	public void setName(String name) {
		this.name = name;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public void setNative_place_cd(String native_place_cd) {
		this.native_place_cd = native_place_cd;
	}
	public void setOffice_ids(String office_ids) {
		this.office_ids = office_ids;
	}
	public void setPhoto_path(String photo_path) {
		this.photo_path = photo_path;
	}
	public void setQq_cd(String qq_cd) {
		this.qq_cd = qq_cd;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
