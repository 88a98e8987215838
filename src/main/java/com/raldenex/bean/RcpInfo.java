/*
 * Carries one prescription line of seven String fields and implements Android's Parcelable, so an
 * instance can be passed through a Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR rebuilds an instance by handing the Parcel to the matching constructor. The no-arg
 * constructor serves code that fills the fields through setters.
 */
package com.raldenex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RcpInfo implements Parcelable {

	/**
	 * 药名
	 */
	private String mdName;
	/**
	 * 数目
	 */
	private String num;
	/**
	 * 用药天数
	 */
	private String cgy;
	/**
	 * 服用次数
	 */
	private String use;
	/**
	 * 用药剂量
	 */
	private String dge;
	/**
	 * 药品代码
	 */
	private String drug_id;
	/**
	 * 单位
	 */
	private String unit;


	/**
	 * Android looks this static field up by the exact name CREATOR when unparcelling; newArray
	 * only allocates an empty array of the requested size.
	 */
	public  static  final Creator<RcpInfo> CREATOR = new Creator<RcpInfo>() {
		@Override
		public RcpInfo createFromParcel(Parcel parcel) {
			return new RcpInfo(parcel);
		}

		@Override
		public RcpInfo[] newArray(int i) {
			return new RcpInfo[i];
		}
	};

	public RcpInfo(Parcel in) {
		// Reads must follow writeToParcel exactly: mdName, num, cgy, use, dge, drug_id, unit.
		// Swapping any two lines here shifts every later value into the wrong field.
		mdName = in.readString();
		num = in.readString();
		cgy = in.readString();
		use = in.readString();
		dge = in.readString();
		drug_id = in.readString();
		unit = in.readString();
	}

	public RcpInfo(){}

	@Override
	public int describeContents() {
		// Zero means no special contents, such as file descriptors, are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(mdName);
		parcel.writeString(num);
		parcel.writeString(cgy);
		parcel.writeString(use);
		parcel.writeString(dge);
		parcel.writeString(drug_id);
		parcel.writeString(unit);
	}

	public String getCgy() {
		return cgy;
	}

	public String getDge() {
		return dge;
	}

	public String getDrug_id() {
		return drug_id;
	}

	public String getMdName() {
		return mdName;
	}

	public String getNum() {
		return num;
	}

	public String getUnit() {
		return unit;
	}

	public String getUse() {
		return use;
	}

	public void setCgy(String cgy) {
		this.cgy = cgy;
	}

	public void setDge(String dge) {
		this.dge = dge;
	}

	public void setDrug_id(String drug_id) {
		this.drug_id = drug_id;
	}

	public void setMdName(String mdName) {
		this.mdName = mdName;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUse(String use) {
		this.use = use;
	}

	@Override
	public String toString() {
		return "RcpInfo{" +
				"mdName='" + mdName + '\'' +
				", num='" + num + '\'' +
				", cgy='" + cgy + '\'' +
				", use='" + use + '\'' +
				", dge='" + dge + '\'' +
				", drug_id='" + drug_id + '\'' +
				", unit='" + unit + '\'' +
				'}';
	}
}
