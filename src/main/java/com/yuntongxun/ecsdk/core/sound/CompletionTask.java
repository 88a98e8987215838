/*
 * Runnable form of the completion handling: running it calls SoundPlayer.handleCompletion for the
 * SoundPlayer given at construction.
 */
package com.yuntongxun.ecsdk.core.sound;

final class CompletionTask implements Runnable {

    final SoundPlayer player;

    CompletionTask(SoundPlayer sound) {
        player = sound;
    }

    @Override
    public final void run() {
        SoundPlayer.handleCompletion(player);
    }

}
