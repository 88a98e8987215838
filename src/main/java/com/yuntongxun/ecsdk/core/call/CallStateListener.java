/*
 * Marker interface with no methods; the service only stores it.
 */
package com.yuntongxun.ecsdk.core.call;

public interface CallStateListener {
}
