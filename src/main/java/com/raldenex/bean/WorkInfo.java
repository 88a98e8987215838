/*
 * Stores four strings, id, classify_cd, item_name and item_cd, each with one getter and setter.
 * The accessor names copy the fields' snake_case spelling exactly, and no method validates or
 * derives a value.
 */
package com.raldenex.bean;

public class WorkInfo {

    private String id;
    private String classify_cd;
    private String item_name;
    private String item_cd;

    public String getClassify_cd() {
        return classify_cd;
    }

    public String getId() {
        return id;
    }

    public String getItem_cd() {
        return item_cd;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setClassify_cd(String classify_cd) {
        this.classify_cd = classify_cd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_cd(String item_cd) {
        this.item_cd = item_cd;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }
}
