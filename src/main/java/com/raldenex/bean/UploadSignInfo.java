/*
 * Pairs a doctorId string with one SignFile object. Both start null and change only through their
 * setters.
 */
package com.raldenex.bean;

public class UploadSignInfo {

    private String doctorId;

    private SignFile signFile;

    public String getDoctorId() {
        return doctorId;
    }

    public SignFile getSignFile() {
        return signFile;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setSignFile(SignFile signFile) {
        this.signFile = signFile;
    }
}
