package com.raldenex.bean;

/**
 * One chat message; every field, including the isSend and isImage flags, is kept as a string.
 */
public class ChitchatBean {

	/**
	 * 消息标识
	 */
	private String id;

	/**
	 * 消息内容
	 */
	private String msg;

	/**
	 * 消息类型
	 */
	private String isSend;

	/**
	 * 是否是图片消息
	 */
	private String isImage;

	/**
	 * 图片消息缩略图地址
	 */
	private String thumbnailImageUrl;

	/**
	 * 图片消息大图地址
	 */
	private String bigImageUrl;

	/**
	 * 消息发送时间
	 */
	private String time;
	
	

	/**
	 * 获取大图地址
	 * 
	 * @return 大图地址
	 */
	public String getBigImageUrl() {
		return bigImageUrl;
	}

	/**
	 * 消息标识
	 * 
	 * @return 消息标识
	 */
	public String getId() {
		return id;
	}

	/**
	 * 是否是图片消息
	 * 
	 * @return 是否是图片消息
	 */
	public String getIsImage() {
		// Returns the raw text flag, not a boolean, so compare its text.
		return isImage;
	}

	/**
	 * 获取图片消息发送类型
	 * 
	 * @return 消息类型
	 */
	public String getIsSend() {
		// Holds the message type as text; this class defines no allowed values.
		return isSend;
	}

	/**
	 * 获取消息内容
	 * 
	 * @return 消息内容
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * 获取缩略图地址
	 * 
	 * @return 地址
	 */
	public String getThumbnailImageUrl() {
		return thumbnailImageUrl;
	}

	/**
	 * 获取发送时间
	 * 
	 * @return 发送时间
	 */
	public String getTime() {
		return time;
	}

	/**
	 * 设置大图地址
	 * 
	 * @param bigImageUrl
	 *            源地址
	 */
	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}

	/**
	 * 设置消息标识
	 * 
	 * @param id
	 *            消息标识
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 设置是否是图片消息
	 * 
	 * @param isImage
	 *            是否是图片消息
	 */
	public void setIsImage(String isImage) {
		this.isImage = isImage;
	}

	/**
	 * 设置图片消息类型
	 * 
	 * @param isSend
	 *            消息类型
	 */
	public void setIsSend(String isSend) {
		this.isSend = isSend;
	}

	/**
	 * 设置消息内容
	 * 
	 * @param msg
	 *            消息内容
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * 设置缩略图地址
	 * 
	 * @param thumbnailImageUrl
	 *            地址
	 */
	public void setThumbnailImageUrl(String thumbnailImageUrl) {
		this.thumbnailImageUrl = thumbnailImageUrl;
	}

	/**
	 * 设置发送时间
	 * 
	 * @param time
	 *            发送时间
	 */
	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String toString() {
		// Lists every field for logging; unset fields print as "null".
		return "ChitchatBean [id=" + id + ", msg=" + msg + ", isSend="
				+ isSend + ", isImage=" + isImage + ", thumbnailImageUrl="
				+ thumbnailImageUrl + ", bigImageUrl=" + bigImageUrl + ", time="
				+ time + "]";
	}

}
