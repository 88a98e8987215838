/*
 * Holds a disease id and name and flattens them to a Parcel. writeToParcel writes id and then
 * name, and CREATOR reads them back in that same order.
 */
package com.raldenex.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A diagnosed disease of a consultation (id, name); lists of it travel between screens as Parcelable extras.
 */
public class DiseasePtInfo implements Parcelable {

	private String id;
	private String name;
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Parcelable requires this exact name CREATOR. It builds a fresh instance and assigns the
	 * fields directly.
	 */
	public static final Parcelable.Creator<DiseasePtInfo> CREATOR = new Parcelable.Creator<DiseasePtInfo>() {
		@Override
		public DiseasePtInfo createFromParcel(Parcel source) {
			DiseasePtInfo info = new DiseasePtInfo();
			info.id = source.readString();
			info.name = source.readString();
			return info;
		}

		@Override
		public DiseasePtInfo[] newArray(int size) {
			return new DiseasePtInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match createFromParcel; swapping these lines would put the name
		// into id on the receiving side.
		dest.writeString(id);
		dest.writeString(name);
	}
}
