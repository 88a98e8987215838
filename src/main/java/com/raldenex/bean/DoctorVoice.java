/*
 * Describes one voice recording: its id, service and template ids, display name, remote URL,
 * stored file name and length in seconds, plus a path on the device. It is Serializable but
 * declares no serialVersionUID, so the runtime derives one from the class shape, and any change to
 * the fields makes older serialized copies unreadable.
 */
package com.raldenex.bean;

import java.io.Serializable;

public class DoctorVoice implements Serializable{
	private int id ;//"id"(integer)，
	private String serviceId ;//"serviceId" (integer)，
	private String voiceName ;//","voiceName" (string)，
	private String voiceUrl;//"voiceUrl" (string)，
	private String file ;//"file":"voice1441259211927.amr"
	private int voiceTime ;//: 0, //声音时长，单位秒
	private int templateId ;//: 0 //声音模板Id
	
	/**
	 * This field has no matching reply key in these comments, so it stays null until a caller sets
	 * it. It is not transient, so it is serialized with the other fields.
	 */
	private String fileLocalPath ; //音频文件本地路径（存储所有修改修改后缀的文件到本地，用于播放）
	
	public String getFile() {
		return file;
	}
	public String getFileLocalPath() {
		return fileLocalPath;
	}
	public int getId() {
		return id;
	}
	public String getServiceId() {
		return serviceId;
	}
	public int getTemplateId() {
		return templateId;
	}
	public String getVoiceName() {
		return voiceName;
	}
	public int getVoiceTime() {
		return voiceTime;
	}
	public String getVoiceUrl() {
		return voiceUrl;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public void setFileLocalPath(String fileLocalPath) {
		this.fileLocalPath = fileLocalPath;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}
	public void setVoiceName(String voiceName) {
		this.voiceName = voiceName;
	}
	public void setVoiceTime(int voiceTime) {
		this.voiceTime = voiceTime;
	}
	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

}
