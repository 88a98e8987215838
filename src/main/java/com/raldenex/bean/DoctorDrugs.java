/*
 * Holds five strings for one drug of a template: id, name, amount, dosage and usaged. It
 * implements Serializable with no explicit serialVersionUID, so the JVM derives one from the class
 * shape. Changing the fields can therefore break reading of copies serialized before the change.
 */
package com.raldenex.bean;

import java.io.Serializable;

/**
 * A drug of an advice template (DoctorAdviceBean.drugs); travels inside the template in an Intent.
 */
public class DoctorDrugs implements Serializable {

	private String drugId;
	private String drugName;
	private String amount;
	private String dosage;
	private String usaged;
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
	public String getUsaged() {
		return usaged;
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
	public void setUsaged(String usaged) {
		this.usaged = usaged;
	}
}
