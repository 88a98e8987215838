/*
 * Pull-to-refresh hook for the suggestions list: starting a refresh schedules DelayedRefreshTask
 * to run 500 ms later on the activity's handler.
 */
package com.raldenex.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {

	@Override
	public void onRefreshBegin(PtrFrameLayout arg0) {
		activity.handler.postDelayed(new DelayedRefreshTask(this),500);
	}
	
	RefreshHandler(MoreSugActivity a){
		this.activity=a;
	}

	final MoreSugActivity activity;

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		// A pull is allowed only when the library's default check finds the content can be pulled
		// down.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

}
