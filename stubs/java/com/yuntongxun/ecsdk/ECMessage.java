// Stand-in for the cloud communications SDK: a chat message.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECMessageBody;

/**
 * The type is fixed by createECMessage. Body, time and status can be read back, but sender,
 * recipient, session and direction can only be set.
 */
public class ECMessage {

    public enum Type {
        TXT, VOICE, IMAGE, FILE
    }

    public enum Direction {
        SEND
    }

    public enum MessageStatus {
        SUCCESS, FAILED
    }

    private final Type type;
    private ECMessageBody body;
    private long msgTime;
    private String form;
    private String to;
    private String sessionId;
    private Direction direction;
    private MessageStatus msgStatus;

    private ECMessage(Type type) {
        this.type = type;
    }

    public static ECMessage createECMessage(Type type) {
        return new ECMessage(type);
    }

    public Type getType() {
        return type;
    }

    public ECMessageBody getBody() {
        return body;
    }

    public void setBody(ECMessageBody body) {
        this.body = body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public MessageStatus getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(MessageStatus msgStatus) {
        this.msgStatus = msgStatus;
    }
}
