package com.raldenex.bean;

import java.util.List;

/**
 * Reply of diagnosisTemplate/getVoiceUrl: the uploaded voice notes as stored by the server.
 */
public class AudioUploadResponse {

	private int status;
	private String msg;
	private List<DoctorVoice> data;
	public List<DoctorVoice> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setData(List<DoctorVoice> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
