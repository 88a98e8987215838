/*
 * Holds one bank entry (name, short name, card rule, id and display flag), all stored as strings
 * behind plain accessors.
 */
package com.raldenex.bean;

public class BankInfo {

	private String bank_name;
	private String card_rule;
	private String id;
	private String is_display;// 是否显示 1 代表显示 ,0代表不显示
	private String short_name;

	public String getBank_name() {
		return this.bank_name;
	}

	public String getCard_rule() {
		return this.card_rule;
	}

	public String getId() {
		return this.id;
	}

	/**
	 * Returns the flag as text, so compare it with the string "1" rather than a number; it is null
	 * if never set.
	 */
	public String getIs_display() {
		return this.is_display;
	}

	public String getShort_name() {
		return this.short_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public void setCard_rule(String card_rule) {
		this.card_rule = card_rule;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_display(String is_display) {
		this.is_display = is_display;
	}

	public void setShort_name(String short_name) {
		this.short_name = short_name;
	}
}
