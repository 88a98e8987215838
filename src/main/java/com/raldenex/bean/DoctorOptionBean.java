/*
 * Holds one option record (an id, a text detail, the owning doctor id, a template name, a use
 * count, create and modify stamps and an int delete flag) and lets Android pass it between
 * components as a Parcel. writeToParcel writes the nine fields out in a fixed order, and CREATOR
 * rebuilds an instance through the Parcel constructor, which has to read them back in that same
 * order.
 */
package com.raldenex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorOptionBean implements Parcelable{
	private int id;
	private String createTime;
	private int isDel;
	private String createUser;
	private String detail;
	private String doctorId;
	private String tempName;
	private int useTimes;
	private String modifyTime;
	/**
	 * Lets callers create an empty instance and fill it through the setters; every String field
	 * stays null and every int field stays 0 until then.
	 */
	public DoctorOptionBean(){
	}
	/**
	 * Reads the fields in exactly the order writeToParcel writes them: int, String, int, four
	 * Strings, int, String. A mismatch shifts every later value, so change both methods together.
	 */
	protected DoctorOptionBean(Parcel in){
		id = in.readInt();
		createTime = in.readString();
		isDel = in.readInt();
		createUser = in.readString();
		detail = in.readString();
		doctorId = in.readString();
		tempName = in.readString();
		useTimes = in.readInt();
		modifyTime = in.readString();
	}
	/**
	 * Android looks up this public static field by the name CREATOR to unparcel the class;
	 * newArray only allocates the typed array.
	 */
	public static final Parcelable.Creator<DoctorOptionBean> CREATOR = new Creator<DoctorOptionBean>() {
		
		@Override
		public DoctorOptionBean[] newArray(int size) {
			return new DoctorOptionBean[size];
		}
		
		@Override
		public DoctorOptionBean createFromParcel(Parcel in) {

			return new DoctorOptionBean(in);
		}
	};
	public String getCreateTime() {
		return createTime;
	}
	public String getCreateUser() {
		return createUser;
	}
	public String getDetail() {
		return detail;
	}
	public String getDoctorId() {
		return doctorId;
	}
	public int getId() {
		return id;
	}
	public int getIsDel() {
		return isDel;
	}
	public String getModifyTime() {
		return modifyTime;
	}
	public String getTempName() {
		return tempName;
	}
	public int getUseTimes() {
		return useTimes;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsDel(int isDel) {
		this.isDel = isDel;
	}
	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}
	public void setTempName(String tempName) {
		this.tempName = tempName;
	}
	public void setUseTimes(int useTimes) {
		this.useTimes = useTimes;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(createTime);
		out.writeInt(isDel);
		out.writeString(createUser);
		out.writeString(detail);
		out.writeString(doctorId);
		out.writeString(tempName);
		out.writeInt(useTimes);
		out.writeString(modifyTime);
		
	}
	
}
