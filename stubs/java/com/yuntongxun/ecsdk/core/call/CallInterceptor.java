// Stand-in for the cloud communications SDK core: decides which call tones play; this one lets every tone play.
package com.yuntongxun.ecsdk.core.call;

public class CallInterceptor {

    private static boolean incomingCall;

    public static synchronized void setIncomingCall(boolean incoming) {
        incomingCall = incoming;
    }

    public boolean shouldPlayOutgoingTone() {
        return true;
    }

    public boolean shouldPlayIncomingTone() {
        return true;
    }

    public boolean shouldPlayBusyTone() {
        return true;
    }
}
