/*
 * Closes the suggestions screen when its close control is tapped.
 */
package com.raldenex.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	CloseClickListener(MoreSugActivity a){
		this.activity=a;
	}

	final MoreSugActivity activity;
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
