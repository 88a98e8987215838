/*
 * Shows a toast from any thread: on the thread named "main" it shows at once, otherwise it posts a
 * ToastWithDurationRunnable to the activity's UI thread.
 */
package com.raldenex.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static void showToast(final Context context, final String s) {
		if ("main".equalsIgnoreCase(Thread.currentThread().getName())) {
			Toast.makeText(context, s, Toast.LENGTH_LONG).show();
		} else {
			((Activity) context).runOnUiThread(new ToastWithDurationRunnable(context, s, Toast.LENGTH_LONG));
		}
	}
	
	public static void showToastWithDuration(final Context context, final String s, int duration) {
		if ("main".equalsIgnoreCase(Thread.currentThread().getName())) {
			Toast.makeText(context, s, duration).show();
		} else {
			((Activity) context).runOnUiThread(new ToastWithDurationRunnable(context, s, duration));
		}

	}
}
