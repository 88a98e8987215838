/*
 * Wraps a list of VoiceRequestBean items in a Serializable holder, reached through getBean and
 * setBean, which store and return the caller's list reference itself.
 */
package com.raldenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Function:声音集合
 */
public class PostVoiceListBean implements Serializable{

    List<VoiceRequestBean> voices;

    public List<VoiceRequestBean> getBean() {
        return voices;
    }

    public void setBean(List<VoiceRequestBean> voices) {
        this.voices = voices;
    }
}
