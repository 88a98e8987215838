/*
 * Records a file's current name, its earlier name and a source tag. It is Serializable with a
 * fixed serialVersionUID of 1, so adding fields later does not by itself make older serialized
 * copies unreadable.
 */
package com.raldenex.bean;

import java.io.Serializable;

public class FileInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String way ; //"way" : "Android",
	private String old_name ; //"old_name"
	private String file ; //"file" 
	public String getFile() {
		return this.file;
	}
	public String getOld_name() {
		return old_name;
	}
	public String getWay() {
		return way;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public void setOld_name(String old_name) {
		this.old_name = old_name;
	}
	public void setWay(String way) {
		this.way = way;
	}
}
