/*
 * Holds a string status, a message and a list of OrderListInfo appointments. Each appointment
 * keeps the patient's name, sex and age together with the work date and the begin and end times,
 * all as strings.
 */
package com.raldenex.bean;

import java.util.List;

/**
 * Reply of docYuyue/getDocYuyueList: the doctor's appointments.
 */
public class OrderListInfoMsg {

	private String status;
	private String msg;
	private List<OrderListInfo> data;
	public List<OrderListInfo> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(List<OrderListInfo> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	public static class OrderListInfo {
		private String patientName;
		private String patientSex;
		/**
		 * Age is text here, as in AppointedPeopleInfo, so it needs parsing for any numeric use.
		 */
		private String patientAge;
		/**
		 * The work date and the times are separate strings; building a full moment from them, or
		 * sorting by it, is left to the caller.
		 */
		private String workDate;
		private String beginTime;
		private String endTime;
		public String getBeginTime() {
			return beginTime;
		}
		public String getEndTime() {
			return endTime;
		}
		public String getPatientAge() {
			return patientAge;
		}
		public String getPatientName() {
			return patientName;
		}
		public String getPatientSex() {
			return patientSex;
		}
		public String getWorkDate() {
			return workDate;
		}
		public void setBeginTime(String beginTime) {
			this.beginTime = beginTime;
		}
		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}
		public void setPatientAge(String patientAge) {
			this.patientAge = patientAge;
		}
		public void setPatientName(String patientName) {
			this.patientName = patientName;
		}
		public void setPatientSex(String patientSex) {
			this.patientSex = patientSex;
		}
		public void setWorkDate(String workDate) {
			this.workDate = workDate;
		}
	}
}
