/*
 * Describes one medicine entry: id, name with two further name forms nameJp and nameQp, dosage
 * unit, usage directions, price, package size, supplier, medicalName, sale unit and a y/n
 * visibility flag. Every field is a String with a plain getter and setter, and the class performs
 * no validation or conversion.
 */
package com.raldenex.bean;

public class MedicineInfo {
	private String id ;//"id":1,
	private String dosageUnit ;//"dosageUnit":"颗",
	private String direction ;//"direction":"一天三次，每次3g",
	private String name ;//"name":"麻沸散",
	private String nameJp ;//"nameJp":"mft",
	private String nameQp ;//"nameQp":"mft",
	/**
	 * The price is held as text even though the sample is a decimal number, so it must be parsed
	 * before any arithmetic, and whatever format the reply sent is kept as it is.
	 */
	private String price ;//"price":1000.00,
	private String specifications ;//"specifications":"300g",
	private String supplier ;//"supplier",
	private String medicalName ;//"medicalName":"全科门诊",
	private String unit ;//"unit":"盒",
	/**
	 * Any value other than "y" or "n" is stored as given, and there is no default, so a missing
	 * key leaves null and neither showing nor hiding is implied.
	 */
	private String is_sale ;//"is_sale":"n"      --是否显示 //y展示  n 隐藏
	
	public String getDirection() {
		return direction;
	}
	public String getDosageUnit() {
		return dosageUnit;
	}
	public String getId() {
		return id;
	}
	public String getIs_sale() {
		return is_sale;
	}
	public String getMedicalName() {
		return medicalName;
	}
	public String getName() {
		return name;
	}
	public String getNameJp() {
		return nameJp;
	}
	public String getNameQp() {
		return nameQp;
	}
	public String getPrice() {
		return price;
	}
	public String getSpecifications() {
		return specifications;
	}
	public String getSupplier() {
		return supplier;
	}
	public String getUnit() {
		return unit;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public void setDosageUnit(String dosageUnit) {
		this.dosageUnit = dosageUnit;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIs_sale(String is_sale) {
		this.is_sale = is_sale;
	}
	public void setMedicalName(String medicalName) {
		this.medicalName = medicalName;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNameJp(String nameJp) {
		this.nameJp = nameJp;
	}
	public void setNameQp(String nameQp) {
		this.nameQp = nameQp;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
}
