/*
 * Runs two seconds after a failed call: it releases the call through VideoCallHelper and then
 * closes the activity.
 */
package com.raldenex.ytx;

class CallReleaseTask implements Runnable {
    final CallStateHandler handler;

    CallReleaseTask(CallStateHandler callStateHandler) {
        handler = callStateHandler;
    }

    @Override
    public void run() {

        VideoCallHelper.hangUp();

        handler.activity.finish();
    }
}
