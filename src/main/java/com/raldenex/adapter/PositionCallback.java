/*
 * Callback interface that reports a chosen index through onPositionSelected.
 */
package com.raldenex.adapter;

public interface PositionCallback {
	public void onPositionSelected(int index);
}
