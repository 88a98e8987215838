/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.raldenex.manager;

public interface ActivityCallback {
}
