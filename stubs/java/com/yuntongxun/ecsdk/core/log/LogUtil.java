// Stand-in for the cloud communications SDK: its logger, writing to android.util.Log.
package com.yuntongxun.ecsdk.core.log;

import android.util.Log;

import java.util.IllegalFormatException;

public final class LogUtil {

    private LogUtil() {
    }

    public static String getLogTag(Class<?> cls) {
        return "ECSDK." + cls.getSimpleName();
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        info(tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        error(tag, format, args);
    }

    public static void error(String tag, Throwable tr, String message) {
        Log.e(tag, message, tr);
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException ex) {
            return format;
        }
    }
}
