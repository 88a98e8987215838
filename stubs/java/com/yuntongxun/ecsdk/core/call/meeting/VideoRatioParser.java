// Stand-in for the cloud communications SDK core: reads the engine's video size message, {"width":w,"height":h,"meeting":bool}.
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.VideoRatio;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoRatioParser {

    private VideoRatioParser() {
    }

    /** Null when the message can't be read. */
    public static VideoRatio parse(String message) {
        if (message == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(message);
            return new VideoRatio(json.getInt("width"), json.getInt("height"), json.optBoolean("meeting"));
        } catch (JSONException ex) {
            return null;
        }
    }
}
