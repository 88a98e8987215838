/*
 * Handles the cancel button of ConfirmPickPopup by dismissing the popup. It has no other effect on
 * ConfirmActivity.
 */
package com.raldenex.activity;

import android.view.View;

class ConfirmPickCancelListener implements View.OnClickListener {

	final ConfirmPickPopup popup;
	final ConfirmActivity activity;
	
	ConfirmPickCancelListener(ConfirmPickPopup popup, ConfirmActivity activity) {
		this.popup = popup;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		popup.dismiss();
	}

}
