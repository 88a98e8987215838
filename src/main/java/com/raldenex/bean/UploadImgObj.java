/*
 * Holds a list of FileInfo entries plus two plain strings, type and way. The class stores them as
 * given and neither checks nor combines them.
 */
package com.raldenex.bean;

import java.util.List;

public class UploadImgObj {

    private List<FileInfo> images;

    private String type;
    private String way;

    public List<FileInfo> getImages() {
        return images;
    }

    public String getType() {
        return type;
    }

    public String getWay() {
        return way;
    }

    public void setImages(List<FileInfo> images) {
        this.images = images;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
