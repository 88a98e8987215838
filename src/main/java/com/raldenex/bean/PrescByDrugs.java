/*
 * Holds a drug's id, name and amount as strings. The fields use underscore names, unlike the
 * camel-case drugId and drugName of DrugInfo and DoctorDrugs.
 */
package com.raldenex.bean;

/**
 * A drug of the prescription sent with diagnosis/add.
 */
public class PrescByDrugs {

	private String drug_id;
	private String drug_name;
	private String amount;
	public String getAmount() {
		return amount;
	}
	public String getDrug_id() {
		return drug_id;
	}
	public String getDrug_name() {
		return drug_name;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setDrug_id(String drug_id) {
		this.drug_id = drug_id;
	}
	public void setDrug_name(String drug_name) {
		this.drug_name = drug_name;
	}
}
