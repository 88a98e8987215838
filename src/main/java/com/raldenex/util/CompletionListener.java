/*
 * Releases a finished voice player and clears AudioPlayer.current only when it still points to
 * that player, so a newer player started meanwhile is kept.
 */
package com.raldenex.util;

import android.content.Context;
import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
	final Context context;

	CompletionListener(Context context) {
		this.context = context;
	}

	@Override public void onCompletion(MediaPlayer mp) {
		ToastUtils.showToast(context, "");
		if (AudioPlayer.current == mp) {
			AudioPlayer.current = null;
		}
		mp.release();
	}
}
