/*
 * Opens the photo source chooser anchored to secondButton and stores count 2, which makes
 * PublishedLoadRunnable file newly loaded photos under the second group.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.util.PrefsHelper;

class PublishedSecondPopupListener implements View.OnClickListener{
	
	final PublishedActivity activity;
	
	PublishedSecondPopupListener(PublishedActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		new SelectPopupWindow(activity, activity, activity.secondButton);
		PrefsHelper.putInt(activity, "count",2);
	}
}
