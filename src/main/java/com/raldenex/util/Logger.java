/*
 * Forwards messages to Logcat only when DEBUG is true; DEBUG is copied once from
 * com.raldenex.manager.AppConfig.debug when the class loads, so later changes to that flag are not
 * seen.
 */
package com.raldenex.util;

import android.util.Log;

import com.raldenex.manager.AppConfig;

public class Logger {

	public static final boolean DEBUG = AppConfig.debug;

	public static void logError(String logString) {
		if (DEBUG) {
			Log.e("mylog", logString);
			saveLog(logString);
		}
	}

	private static void saveLog(String logString) {
	}

	public static void logDebug(String msg, String logString) {
		if (DEBUG) {
			Log.d(msg, logString);
			saveLog(logString);
		}
	}

	public static void logInfo(String msg, String logString) {
		if (DEBUG) {
			Log.i(msg, logString);
			saveLog(logString);
		}
	}

	public static void logErrorWithTag(String Tag, String logString) {
		if (DEBUG) {
			Log.e(Tag, logString);
			saveLog(logString);
		}
	}
}
