/*
 * Carries a context, text and duration into runOnUiThread so the toast is created and shown on the
 * UI thread.
 */
package com.raldenex.util;

import android.content.Context;
import android.widget.Toast;

final class ToastWithDurationRunnable implements Runnable {
	final Context context;
	final String s;
	final int duration;

	ToastWithDurationRunnable(Context context, String s, int duration) {
		this.context = context;
		this.s = s;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast.makeText(context, s, duration).show();
	}
}
