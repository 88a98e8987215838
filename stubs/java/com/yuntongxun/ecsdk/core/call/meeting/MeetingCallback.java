// Stand-in for the cloud communications SDK core: the common type of the meeting listeners kept with a request.
package com.yuntongxun.ecsdk.core.call.meeting;

public interface MeetingCallback {
}
