/*
 * Closes the sort screen when its back control is tapped, returning to the previous activity.
 */
package com.raldenex.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	BackClickListener(MoreSugSortActivity a){
		this.activity=a;
	}

	final MoreSugSortActivity activity;
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
