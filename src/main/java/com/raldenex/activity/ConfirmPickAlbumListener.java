/*
 * Handles the album button of ConfirmPickPopup by starting TestPicActivity from the popup's
 * ConfirmActivity. The popup is not dismissed here.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class ConfirmPickAlbumListener implements View.OnClickListener {
	
	final ConfirmPickPopup popup;
	final ConfirmActivity activity;
	
	ConfirmPickAlbumListener(ConfirmPickPopup popup, ConfirmActivity activity) {
		this.popup = popup;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(popup.activity, TestPicActivity.class);
		popup.activity.startActivity(intent);
	}

}
