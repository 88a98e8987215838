/*
 * Pairs a file value with its old name, both Strings. toString prints both quoted, so a null shows
 * as the text null, for example SignFile{old_name='a.png', file='null'}.
 */
package com.raldenex.bean;

public class SignFile {

    private String old_name;
    private String file;

    public String getFile() {
        return file;
    }

    public String getOld_name() {
        return old_name;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setOld_name(String old_name) {
        this.old_name = old_name;
    }

    @Override
    public String toString() {
        return "SignFile{" +
                "old_name='" + old_name + '\'' +
                ", file='" + file + '\'' +
                '}';
    }
}
