/*
 * Finishes ProBlemdetailActivity when the view it is attached to is clicked.
 */
package com.raldenex.activity;

import android.view.View;

class ProblemFinishClickListener implements View.OnClickListener{

	final ProBlemdetailActivity  activity;
	
	ProblemFinishClickListener(
		ProBlemdetailActivity activity
	){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
