/*
 * Minimal reply with public status and msg fields that are read and written directly, with no
 * accessors.
 */
package com.raldenex.bean;

public class Status {
    public String status;
    public String msg;
}
