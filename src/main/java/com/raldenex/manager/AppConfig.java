/*
 * Declares one constant, debug, a boxed Boolean set to false.
 */
package com.raldenex.manager;

public interface AppConfig {
	
	public final static Boolean debug = false;
}
