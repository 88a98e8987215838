// Stand-in for the cloud communications SDK: the body of a chat message.
package com.yuntongxun.ecsdk.im;

public abstract class ECMessageBody {
}
