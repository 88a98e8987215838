package com.raldenex.bean;

/**
 * A disease the doctor is skilled in (DoctorInfoBase.skilleds).
 */
public class Skilled {

	private String id;
	private String name;
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
}
