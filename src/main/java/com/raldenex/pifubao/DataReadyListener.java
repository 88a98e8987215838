/*
 * Callback interface with a single no-argument notice that data is ready.
 */
package com.raldenex.pifubao;

public interface DataReadyListener {
	
	public void onDataReady();

}
