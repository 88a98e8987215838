/*
 * Holds a list result: an Integer status, a msg string, and patientQueue, a list of static nested
 * PatientQueue records whose snake_case fields hold names, times, account strings and ids. Both
 * classes only store values. The outer toString hands the list to the list's own toString, which
 * in turn calls each entry's toString.
 */
package com.raldenex.bean;

import java.util.List;

public class VideoListResponse {

    /**
     * A boxed Integer, so it is null until set, and unboxing a null getStatus() into an int throws
     * NullPointerException.
     */
    private Integer status;
    private String msg;

    private List<PatientQueue> patientQueue;

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPatientQueue(List<PatientQueue> patientQueue) {
        this.patientQueue = patientQueue;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<PatientQueue> getPatientQueue() {
        return patientQueue;
    }

    /**
     * Static nested, so code can create it with new VideoListResponse.PatientQueue() and needs no
     * outer instance.
     */
    public static class PatientQueue {
        private String id;
        private String name;
        /**
         * Integer, not int, so an unset sex stays null and toString prints it as null.
         */
        private Integer sex;
        private String birthday;
        private String complaint;
        private String begin_time;
        private String end_time;
        private String sub_account;
        private String voip_account;
        private String doc_id;
        private String patient_id;
        private String photo_path;

        /**
         * order_id's accessors come before the field's own declaration further down. Java resolves
         * fields by class, not by position, so this order changes nothing.
         */
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        private String order_id;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setComplaint(String complaint) {
            this.complaint = complaint;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setSub_account(String sub_account) {
            this.sub_account = sub_account;
        }

        public void setVoip_account(String voip_account) {
            this.voip_account = voip_account;
        }

        public void setDoc_id(String doc_id) {
            this.doc_id = doc_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        public void setPhoto_path(String photo_path) {
            this.photo_path = photo_path;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getComplaint() {
            return complaint;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getSub_account() {
            return sub_account;
        }

        public String getVoip_account() {
            return voip_account;
        }

        public String getDoc_id() {
            return doc_id;
        }

        public String getPatient_id() {
            return patient_id;
        }

        public String getPhoto_path() {
            return photo_path;
        }

        /**
         * Joins the fields in declaration order as name=value pairs, leaving out photo_path and
         * order_id. For example, with id 7 and name A, the output begins id=7, name=A, sex=….
         */
        @Override
        public String toString() {
            return "id=" + id + ", name=" + name + ", sex=" + sex + ", birthday=" + birthday + ", complaint=" + complaint + ", begin_time=" + begin_time + ", end_time=" + end_time + ", sub_account=" + sub_account + ", voip_account=" + voip_account + ", doc_id=" + doc_id + ", patient_id=" + patient_id;
        }
    }

    /**
     * patientQueue is printed by the list's own toString. With an ArrayList holding one entry, the
     * output reads status=1, msg=ok, patientQueue=[id=…, name=…], and a null list prints null.
     */
    @Override
    public String toString() {
        return "status=" + status + ", msg=" + msg + ", patientQueue=" + patientQueue;
    }
}
