package com.raldenex.bean;

import java.util.List;

/**
 * A group of diseases in the reply of disease/selectDocDisease.
 */
public class DeseaseClassify {

	private List<DeseaseInfo> list;
	public List<DeseaseInfo> getList() {
		return list;
	}
	public void setList(List<DeseaseInfo> list) {
		this.list = list;
	}
}
