// Stand-in for the cloud communications SDK: the result string of a native request,
// "retvalue:<code>, serialNum:<n>", parsed.
package com.yuntongxun.ecsdk.core;

public final class NativeResult {
    private final int retValue;
    private final int serialNumber;

    private NativeResult(int retValue, int serialNumber) {
        this.retValue = retValue;
        this.serialNumber = serialNumber;
    }

    /** A missing or unreadable result counts as failure 170009 with no serial number. */
    public static NativeResult parse(String result) {
        int ret = 170009;
        int serial = -1;
        if (result != null) {
            for (String part : result.split(",")) {
                int colon = part.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = part.substring(0, colon).trim();
                String value = part.substring(colon + 1).trim();
                try {
                    if ("retvalue".equals(key)) {
                        ret = Integer.parseInt(value);
                    } else if ("serialNum".equals(key)) {
                        serial = Integer.parseInt(value);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return new NativeResult(ret, serial);
    }

    public static String format(int retValue, int serialNumber) {
        return "retvalue:" + retValue + ", serialNum:" + serialNumber;
    }

    public int getRetValue() {
        return retValue;
    }

    /** The failure's code: the return value. */
    public int getErrorCode() {
        return retValue;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public boolean isSuccess() {
        return retValue == 0;
    }
}
