/*
 * Holds one thread message as four strings: sender type, photo, content and creation time.
 * user_type is a String, so it must be compared as text, with equals, rather than with == or as an
 * int.
 */
package com.raldenex.bean;

/**
 * A message of a consultation thread; user_type "1" is the patient, "2" the doctor.
 */
public class LeaveMsgInfo {

	private String user_type;
	private String user_photo;
	private String content;
	private String create_time;
	public String getContent() {
		return content;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getUser_photo() {
		return user_photo;
	}
	public String getUser_type() {
		return user_type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setUser_photo(String user_photo) {
		this.user_photo = user_photo;
	}
	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}
}
