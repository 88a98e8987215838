package com.raldenex.bean;

/**
 * The paging of a list reply (pageData); the screens page by their own count.
 */
public class PageInfo {

	private String page;
	private String pageSize;
	public String getPage() {
		return page;
	}
	public String getPageSize() {
		return pageSize;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
}
