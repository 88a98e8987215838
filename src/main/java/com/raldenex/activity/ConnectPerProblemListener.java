/*
 * When the attached view is clicked, opens MyProblemActivity from ConnectPerActivity by way of
 * ActivityNavigator.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.util.ActivityNavigator;

class ConnectPerProblemListener implements View.OnClickListener {
	
	final ConnectPerActivity activity;
	
	ConnectPerProblemListener(ConnectPerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.startActivity(activity, MyProblemActivity.class);
	}

}
