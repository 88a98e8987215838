package com.raldenex.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

public class AudioPlayer {

	public static void togglePlayback(Context context, String imPath) {
		MediaPlayer mediaPlayer = null;
		try {
			ToastUtils.showToast(context, "");
			if (StringUtil.isNotEmpty(imPath)) {
				File f = new File(imPath);
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(f.getAbsolutePath());
				mediaPlayer.prepare();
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
