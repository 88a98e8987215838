/*
 * Holds one article's icon, title, description and articleUrl as strings with plain accessors.
 * articleUrl is returned exactly as set, with no joining to a base address and no check that it is
 * a valid link.
 */
package com.raldenex.bean;

/**
 * An article of article/list (NewsReMsg.keylist).
 */
public class NewsInfo {

	private String icon;
	private String title;
	private String description;
	private String articleUrl;
	public String getArticleUrl() {
		return articleUrl;
	}
	public String getDescription() {
		return description;
	}
	public String getIcon() {
		return icon;
	}
	public String getTitle() {
		return title;
	}
	public void setArticleUrl(String articleUrl) {
		this.articleUrl = articleUrl;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
