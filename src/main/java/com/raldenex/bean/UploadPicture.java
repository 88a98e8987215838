/*
 * Three public string fields with no accessors, read and written directly.
 */
package com.raldenex.bean;

public class UploadPicture {

    public String status;
    public String msg;
    public String photoUrl;
}
