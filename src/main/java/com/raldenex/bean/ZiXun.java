/*
 * Three public string fields, msg, id and status, with no accessors.
 */
package com.raldenex.bean;

public class ZiXun {
	public String msg;
	public String id;
	public String status;
}
