/*
 * Passes MediaPlayer's completion callback on to SoundPlayer.handleCompletion, always for the
 * SoundPlayer given at construction.
 */
package com.yuntongxun.ecsdk.core.sound;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {

    final SoundPlayer player;

    CompletionListener(SoundPlayer sound) {
        player = sound;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SoundPlayer.handleCompletion(player);
    }
}
