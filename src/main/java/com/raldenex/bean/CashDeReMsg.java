/*
 * Wrapper for a cash transaction query reply: a status and message, paging data, and a list of
 * CashItem rows. Each row holds trade content, date and time as strings.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * 现金交易查询类
 */
public class CashDeReMsg {

	/**
	 * Null until set, so callers should check it before iterating over the rows.
	 */
	private List<CashItem> data;
	private String  msg;
	private PageInfo  pageData;
	private String  status;
	
	public List<CashItem> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public PageInfo getPageData() {
		return pageData;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<CashItem> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setPageData(PageInfo pageData) {
		this.pageData = pageData;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * A non-static inner class, so creating one directly needs an enclosing CashDeReMsg instance.
	 * Each row keeps its date and its time as separate strings.
	 */
	public class  CashItem{
		private String  tradeContent;
		private String  tradeDate;
		private String  tradeTime;
		public String getTradeContent() {
			return tradeContent;
		}
		public String getTradeDate() {
			return tradeDate;
		}
		public String getTradeTime() {
			return tradeTime;
		}
		public void setTradeContent(String tradeContent) {
			this.tradeContent = tradeContent;
		}
		public void setTradeDate(String tradeDate) {
			this.tradeDate = tradeDate;
		}
		public void setTradeTime(String tradeTime) {
			this.tradeTime = tradeTime;
		}
		
	}
	
}
