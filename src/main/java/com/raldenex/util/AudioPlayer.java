/*
 * Plays, pauses or resumes a voice file with one shared MediaPlayer: a new path swaps players, the
 * same path toggles between play and pause. CompletionListener clears the shared player when
 * playback ends.
 */
package com.raldenex.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

public class AudioPlayer {

	// 正在播放或暂停的语音及其文件, 再点同一条时暂停或接着播; 播完后由 CompletionListener 清空
	static MediaPlayer current;
	/**
	 * Not cleared on completion; once current is null the next call reloads the file anyway.
	 */
	static String currentPath;

	public static void togglePlayback(Context context, String imPath) {
		MediaPlayer mediaPlayer = null;
		try {
			ToastUtils.showToast(context, "");
			if (StringUtil.isNotEmpty(imPath)) {
				// The new player is prepared before the old one is released, so a file that fails
				// to prepare leaves the previous player and path untouched.
				if (current == null || !imPath.equals(currentPath)) {
					File f = new File(imPath);
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setDataSource(f.getAbsolutePath());
					mediaPlayer.prepare();
					if (current != null) {
						current.release();
					}
					current = mediaPlayer;
					currentPath = imPath;
				}
				mediaPlayer = current;
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				} else {
					mediaPlayer.start();
				}
				mediaPlayer.setOnCompletionListener(new CompletionListener(context));
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (mediaPlayer != null) {
				ToastUtils.showToast(context, "");
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
			}
		}
	}
}
