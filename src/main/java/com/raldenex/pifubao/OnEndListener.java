/*
 * Callback run once a RiseNumberTextView's count-up animation reaches its end.
 */
package com.raldenex.pifubao;

public interface OnEndListener {

    public void onEnd();

}
