// Stand-in for the cloud communications SDK: a voice message body.
package com.yuntongxun.ecsdk.im;

public class ECVoiceMessageBody extends ECFileMessageBody {
}
