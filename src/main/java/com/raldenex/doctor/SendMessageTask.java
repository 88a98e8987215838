/*
 * Sends an empty message to owner.autoScrollHandler, whose handleMessage advances the banner and
 * reposts this task.
 */
package com.raldenex.doctor;

class SendMessageTask implements Runnable {
    final HomeFragment2 owner;

    SendMessageTask(HomeFragment2 homeFragment2) {
        owner = homeFragment2;
    }

    @Override
    public void run() {
        owner.autoScrollHandler.obtainMessage().sendToTarget();
    }
}
