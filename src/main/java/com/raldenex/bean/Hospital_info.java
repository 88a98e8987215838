/*
 * Holds seven string fields describing one hospital, with one plain getter and setter for each.
 * None of the fields is validated, so unset ones read as null and any format checks fall to
 * callers.
 */
package com.raldenex.bean;

/**
 * A hospital, also kept in the local hospital table.
 */
public class Hospital_info {

	private String id;
	private String name;
	private String address;
	/**
	 * Kept as a string, so leading zeros survive.
	 */
	private String zip;
	private String photoId;
	private String introduction;
	private String switchboard;
	public String getAddress() {
		return address;
	}
	public String getId() {
		return id;
	}
	public String getIntroduction() {
		return introduction;
	}
	public String getName() {
		return name;
	}
	public String getPhotoId() {
		return photoId;
	}
	public String getSwitchboard() {
		return switchboard;
	}
	public String getZip() {
		return zip;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}
	public void setSwitchboard(String switchboard) {
		this.switchboard = switchboard;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
}
