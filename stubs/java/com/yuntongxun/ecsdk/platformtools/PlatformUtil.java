// Stand-in for the cloud communications SDK: error and string helpers of its platform tools.
package com.yuntongxun.ecsdk.platformtools;

import com.yuntongxun.ecsdk.ECError;

public final class PlatformUtil {

    private PlatformUtil() {
    }

    public static ECError buildError(int errorCode) {
        return new ECError(errorCode);
    }

    public static ECError buildErrorWithMessage(int errorCode, String message) {
        return new ECError(errorCode, message);
    }

    public static boolean isEmpty(String[] values) {
        return values == null || values.length == 0;
    }

    public static boolean isNullOrEmpty(String value) {
        return StringUtil.isNullOrEmpty(value);
    }

    public static String join(String[] values, String separator) {
        return StringUtil.join(values, separator);
    }

    public static String nullAsEmpty(String value) {
        return StringUtil.nullAsNil(value);
    }
}
