/*
 * Delayed body of a pull-to-refresh: it resets to page 1 and clears the options before reloading.
 */
package com.raldenex.activity;

class DelayedRefreshTask implements Runnable {

	DelayedRefreshTask(RefreshHandler h){
		handler=h;
	}
	final RefreshHandler handler;

	@Override
	public void run() {
		handler.activity.pageNo = 1;
		handler.activity.adapter.clearOptions();
		handler.activity.loadOpinions();
		
	}

}
