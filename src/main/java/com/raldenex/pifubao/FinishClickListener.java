/*
 * Click listener that closes the picture-showing activity it was built with.
 */
package com.raldenex.pifubao;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final GetPicShowActivity activity;
	
	FinishClickListener(GetPicShowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
