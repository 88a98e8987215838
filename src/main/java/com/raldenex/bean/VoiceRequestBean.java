/*
 * Holds a voiceName and a voiceStream string plus voiceTime, a primitive int that reads 0 until it
 * is set. Each has a plain getter and setter, and nothing is validated.
 */
package com.raldenex.bean;

public class VoiceRequestBean {
    private String voiceName;
    private String voiceStream;
    private int voiceTime;
    public String getVoiceName() {
        return voiceName;
    }
    public String getVoiceStream() {
        return voiceStream;
    }
    public int getVoiceTime() {
        return voiceTime;
    }
    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }
    public void setVoiceStream(String voiceStream) {
        this.voiceStream = voiceStream;
    }
    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }
}
