/*
 * Holds one article record: a cover image, body text, title, remarks, a doctor id, and counters
 * for comments, likes and reads. Every field is a String with a matching getter and setter, and
 * any field that is never set stays null.
 */
package com.raldenex.bean;

public class AcademicInfo {

	private String cover_photo;// 封面图片
	private String detail; // 内容
	private String discuss_num;// 评论数
	private String doctor_id;
	private String id; // 文章ID
	/**
	 * The counters are numbers held as text, so arithmetic needs parsing first. For example, "12"
	 * must go through Integer.parseInt before 1 can be added to it.
	 */
	private String praises_num;// 点赞数
	private String read_num;// 阅读数
	private String remarks; // 备注
	private String title;// 标题

	public String getCover_photo() {
		return this.cover_photo;
	}

	public String getDetail() {
		return this.detail;
	}

	public String getDiscuss_num() {
		return this.discuss_num;
	}

	public String getDoctor_id() {
		return this.doctor_id;
	}

	public String getId() {
		return this.id;
	}

	public String getPraises_num() {
		return this.praises_num;
	}

	public String getRead_num() {
		return this.read_num;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public String getTitle() {
		return this.title;
	}

	public void setCover_photo(String cover_photo) {
		this.cover_photo = cover_photo;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDiscuss_num(String discuss_num) {
		this.discuss_num = discuss_num;
	}

	public void setDoctor_id(String doctor_id) {
		this.doctor_id = doctor_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPraises_num(String praises_num) {
		this.praises_num = praises_num;
	}

	public void setRead_num(String read_num) {
		this.read_num = read_num;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
