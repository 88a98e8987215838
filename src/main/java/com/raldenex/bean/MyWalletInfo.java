/*
 * Holds one wallet's figures as text: a currency, four money amounts and a status. Each has a
 * plain getter and setter with no parsing, checks or defaults, so a field stays null until its
 * setter runs.
 */
package com.raldenex.bean;

public class MyWalletInfo {

	private String currency;
	/**
	 * All amounts are Strings, so any total or comparison must be parsed by the caller; a null or
	 * non-numeric value is stored as given.
	 */
	private String incomeTotleMoney;
	private String spMoney;
	private String totleMoney;
	private String twMoney;
	private String walletStatus;
	public String getCurrency() {
		return currency;
	}
	public String getIncomeTotleMoney() {
		return incomeTotleMoney;
	}
	public String getSpMoney() {
		return spMoney;
	}
	public String getTotleMoney() {
		return totleMoney;
	}
	public String getTwMoney() {
		return twMoney;
	}
	public String getWalletStatus() {
		return walletStatus;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setIncomeTotleMoney(String incomeTotleMoney) {
		this.incomeTotleMoney = incomeTotleMoney;
	}
	public void setSpMoney(String spMoney) {
		this.spMoney = spMoney;
	}
	public void setTotleMoney(String totleMoney) {
		this.totleMoney = totleMoney;
	}
	public void setTwMoney(String twMoney) {
		this.twMoney = twMoney;
	}
	public void setWalletStatus(String walletStatus) {
		this.walletStatus = walletStatus;
	}
}
