// Stand-in for the cloud communications SDK core: plays one loaded sound with MediaPlayer, once or repeated, until it ends, times out or
// is stopped.
package com.yuntongxun.ecsdk.core.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

final class SoundPlayer {
    final Context context;
    final Runnable timeoutTask = new CompletionTask(this);
    private MediaPlayer mediaPlayer;

    SoundPlayer(Context context) {
        this.context = context;
    }

    static void handleCompletion(SoundPlayer player) {
        player.stop();
    }

    synchronized boolean isBusy() {
        return mediaPlayer != null;
    }

    synchronized void start(boolean repeat, long timeoutMillis, SoundEntry entry, SoundCallback callback) throws Exception {
        stop();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(entry.data);
            player.setLooping(repeat);
            player.setOnCompletionListener(new CompletionListener(this));
            player.setOnPreparedListener(new PreparedListener(this, timeoutMillis));
            mediaPlayer = player;
            player.prepareAsync();
        } catch (Exception ex) {
            mediaPlayer = null;
            player.release();
            throw ex;
        }
    }

    synchronized void stop() {
        ECHandlerHelper.removeCallbacksRunnOnUI(timeoutTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
