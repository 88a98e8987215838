/*
 * Holds one office record as five Strings with plain accessors. parentId and orderNum are text
 * like the rest, and nothing here resolves the parent or sorts by order. Numeric ordering needs
 * parsing first, because as strings "10" sorts before "9".
 */
package com.raldenex.bean;

public class OfficeInfo {

	private String id;
	private String officeName;
	private String officeNo;
	private String orderNum;
	private String parentId;
	public String getId() {
		return id;
	}
	public String getOfficeName() {
		return officeName;
	}
	public String getOfficeNo() {
		return officeNo;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public String getParentId() {
		return parentId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}
	public void setOfficeNo(String officeNo) {
		this.officeNo = officeNo;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
