package com.raldenex.response;

/**
 * The envelope of the diagnosisTemplate replies: status 1 is success, msg says why not.
 */
public class BaseResponse {

	private int status;
	private String msg;
	public String getMsg() {
		return msg;
	}
	public int getStatus() {
		return status;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
