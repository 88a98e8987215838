/*
 * Starts the MediaPlayer once it is prepared, then posts the SoundPlayer's timeoutTask to the UI
 * thread after the configured delay, so that task runs once the delay has passed since playback
 * began.
 */
package com.yuntongxun.ecsdk.core.sound;

import android.media.MediaPlayer;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

final class PreparedListener implements MediaPlayer.OnPreparedListener {

    final long delayMillis;

    final SoundPlayer player;

    PreparedListener(SoundPlayer sound, long delayMillis) {
        player = sound;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        // Falls back to one minute when no positive timeout was given
        long delayMillis = this.delayMillis <= 0 ? 60 * 1000 : this.delayMillis;
        // For example, a delay of 0 or -5 posts the task after 60000 ms.
        ECHandlerHelper.postDelayedRunnOnUI(player.timeoutTask, delayMillis);
    }

}
