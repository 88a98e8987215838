/*
 * Opens the photo source chooser anchored to firstButton and stores count 1, which makes
 * PublishedLoadRunnable file newly loaded photos under the first group.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.util.PrefsHelper;

class PublishedFirstPopupListener implements View.OnClickListener{
	
	final PublishedActivity activity;
	
	PublishedFirstPopupListener(PublishedActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new SelectPopupWindow(activity, activity, activity.firstButton);
		PrefsHelper.putInt(activity, "count",1);
	}
}
