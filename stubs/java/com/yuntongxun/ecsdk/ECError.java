// Stand-in for the cloud communications SDK: an error (or result) code with its message.
package com.yuntongxun.ecsdk;

public class ECError {
    public int errorCode;
    public String errorMsg;

    public ECError(int errorCode) {
        this(errorCode, null);
    }

    public ECError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "ECError[" + errorCode + (errorMsg == null ? "" : ", " + errorMsg) + "]";
    }
}
