// Stand-in for the cloud communications SDK: string helpers of its platform tools.
package com.yuntongxun.ecsdk.platformtools;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrNil(String value) {
        return isNullOrEmpty(value);
    }

    /** An account already in the "appId$account" form. */
    public static boolean isQualified(String account) {
        return account != null && account.indexOf('$') > 0;
    }

    public static String nullAsNil(String value) {
        return value == null ? "" : value;
    }

    public static String nullToEmpty(String value) {
        return nullAsNil(value);
    }

    public static String join(String[] values, String separator) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }

    /** Null for an empty string. */
    public static String[] split(String value, String separator) {
        if (isNullOrEmpty(value)) {
            return null;
        }
        return value.split(java.util.regex.Pattern.quote(separator));
    }

    public static int toInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException ex) {
            return defaultValue;
        }
    }
}
