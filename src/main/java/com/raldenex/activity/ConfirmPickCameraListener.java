/*
 * Handles the camera button of ConfirmPickPopup by calling openCamera on the popup's
 * ConfirmActivity. The popup itself is not dismissed here.
 */
package com.raldenex.activity;

import android.view.View;

class ConfirmPickCameraListener implements View.OnClickListener {
	
	final ConfirmPickPopup popup;
	final ConfirmActivity activity;
	
	ConfirmPickCameraListener(ConfirmPickPopup popup, ConfirmActivity activity) {
		this.popup = popup;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		popup.activity.openCamera();
	}

}
