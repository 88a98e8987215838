/*
 * Names what the call engine is busy with. The service treats every value except RUNNING_TYPE_NONE
 * as busy and logs the description text.
 */
package com.yuntongxun.ecsdk.core.call;

enum RunningType {
    RUNNING_TYPE_NONE("SDK idle"),
    RUNNING_TYPE_INTERCOM("intercom"),
    RUNNING_TYPE_VoIP("Audio/Video Call"),
    RUNNING_TYPE_CHAT_ROOM("Chat room"),
    RUNNING_TYPE_VIDEO_CONFERENCE("Video Conference");

    private String description;

    private RunningType(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }
}
