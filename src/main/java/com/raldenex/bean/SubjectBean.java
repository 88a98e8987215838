/*
 * Plain data holder for one forum article as the server lists it: an icon, a title, a label, a
 * description and the url of the page to open. Each field is a String, read and written only
 * through its own getter and setter.
 */
package com.raldenex.bean;

/**
 * An article of the forum (subject news, mini-classes); url is the page to open.
 */
public class SubjectBean {

	private String icon;
	private String title;
	private String label;
	private String description;
	private String url;
	public String getDescription() {
		return description;
	}
	public String getIcon() {
		return icon;
	}
	public String getLabel() {
		return label;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
