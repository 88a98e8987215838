/*
 * Starts another activity by explicit class through an Intent; the second variant also finishes
 * the caller, removing it from the back stack so Back does not return to it.
 */
package com.raldenex.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {

	public static void startActivity(Activity fromActivity, Class<?> toActivityClass) {
		fromActivity.startActivity(new Intent(fromActivity, toActivityClass));
	}

	public static void startActivityAndFinish(Activity fromActivity, Class<?> toActivityClass) {
		fromActivity.startActivity(new Intent(fromActivity, toActivityClass));
		fromActivity.finish();
	}
}
