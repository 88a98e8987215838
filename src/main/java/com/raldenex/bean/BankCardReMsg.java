/*
 * Holds a reply with an int status, a message and a list of BankcardPerInfo items. Each item
 * describes one card by bank, number, holder, identity number and an integer quota. All accessors
 * store and return values exactly as given, with no checks.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of doctor/getBankCard: the bound cards (an empty list means none).
 */
public class BankCardReMsg {

	/**
	 * Being an int, status reads 0 until set, so an unset status cannot be told apart from a zero
	 * one.
	 */
	private int status;
	private String msg;
	private List<BankcardPerInfo> data;
	public List<BankcardPerInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(List<BankcardPerInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public static class BankcardPerInfo {
		private String id;
		private String bank_name;
		private String card_no;
		private String holder_name;
		private String identity_no;
		/**
		 * The only numeric field of a card; like status, it defaults to 0 when never set.
		 */
		private int max_quota;
		public String getBank_name() {
			return bank_name;
		}
		public String getCard_no() {
			return card_no;
		}
		public String getHolder_name() {
			return holder_name;
		}
		public String getId() {
			return id;
		}
		public String getIdentity_no() {
			return identity_no;
		}
		public int getMax_quota() {
			return max_quota;
		}
		public void setBank_name(String bank_name) {
			this.bank_name = bank_name;
		}
		public void setCard_no(String card_no) {
			this.card_no = card_no;
		}
		public void setHolder_name(String holder_name) {
			this.holder_name = holder_name;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setIdentity_no(String identity_no) {
			this.identity_no = identity_no;
		}
		public void setMax_quota(int max_quota) {
			this.max_quota = max_quota;
		}
	}
}
