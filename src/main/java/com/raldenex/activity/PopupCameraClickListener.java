/*
 * Camera button handler: it calls openCamera on the popup's activity and leaves the popup open.
 */
package com.raldenex.activity;

import android.view.View;

class PopupCameraClickListener implements View.OnClickListener {

	public void onClick(View v) {
		popup.activity.openCamera();
	}

	final PhotoPickPopup popup;
	final RepubDissActivity activity;

	PopupCameraClickListener(PhotoPickPopup p, RepubDissActivity activity) {
		super();
		popup = p;
		this.activity = activity;
	}
}
