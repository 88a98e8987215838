package com.raldenex.activity;

import android.view.View;

class SelectPopupPublishClickListener implements View.OnClickListener{
	
	final SelectPopupWindow popup;
	final PublishedActivity activity;
	
	SelectPopupPublishClickListener(SelectPopupWindow popup,PublishedActivity activity){
		this.popup = popup;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Takes a photo through the activity, then closes the chooser.
		popup.activity.takePhoto();
		popup.dismiss();
	}
}
