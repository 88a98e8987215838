/*
 * Holds the mutable state of the service's current call, which the service fills and
 * CallEventRunnable copies. reset clears the identity fields and restores VOICE, but keeps
 * lastCallTime.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;

final class CallInfo {
    //呼叫类型
    public ECVoIPCallManager.CallType callType;
    //主叫号码
    public String caller;
    //被叫号码
    public String called;
    //callId
    public String callId;
    final VoIPCallService owner;
    public long lastCallTime;

    CallInfo(VoIPCallService owner) {
        this.owner = owner;
    }

    public final String getCallId() {
        return callId;
    }

    public final void reset() {
        callType = ECVoIPCallManager.CallType.VOICE;
        caller = null;
        called = null;
        callId = null;
    }
}
