/*
 * Finishes ConnectPerActivity when the view it is attached to is clicked.
 */
package com.raldenex.activity;

import android.view.View;

class ConnectPerCloseListener implements View.OnClickListener {
	
	final ConnectPerActivity activity;
	
	ConnectPerCloseListener(ConnectPerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
