/*
 * Holds five string fields of one disease with plain accessors. categoryId links the disease to a
 * category by id only, and nothing here checks that any field is set or well formed.
 */
package com.raldenex.bean;

/**
 * A disease of the dictionary, also kept in the local disease table.
 */
public class DeseaseInfo {

	private String id;
	private String name;
	private String description;
	private String icon;
	private String categoryId;
	public String getCategoryId() {
		return categoryId;
	}
	public String getDescription() {
		return description;
	}
	public String getIcon() {
		return icon;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
}
