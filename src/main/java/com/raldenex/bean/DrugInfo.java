/*
 * Holds a drug's id, name, amount and dosage as strings. Amount stays text, so any totals need
 * parsing by the caller, and unset fields read as null.
 */
package com.raldenex.bean;

/**
 * A drug of a prescription (PrescripInfo.drugList).
 */
public class DrugInfo {

	private String drugId;
	private String drugName;
	private String amount;
	private String dosage;
	public String getAmount() {
		return amount;
	}
	public String getDosage() {
		return dosage;
	}
	public String getDrugId() {
		return drugId;
	}
	public String getDrugName() {
		return drugName;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setDosage(String dosage) {
		this.dosage = dosage;
	}
	public void setDrugId(String drugId) {
		this.drugId = drugId;
	}
	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}
}
