// Stand-in for the cloud communications SDK: a group notice (type only).
package com.yuntongxun.ecsdk.im.group;

public class ECGroupNoticeMessage {
}
