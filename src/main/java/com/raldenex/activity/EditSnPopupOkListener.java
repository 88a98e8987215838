/*
 * Click listener for the camera button of EditSnPopupWindow; a click asks the popup's owning
 * EditSnActivity to take a photo.
 */
package com.raldenex.activity;

import android.view.View;

class EditSnPopupOkListener implements View.OnClickListener{

	final EditSnPopupWindow popupWindow;
	final EditSnActivity activity;
	EditSnPopupOkListener(EditSnPopupWindow window,EditSnActivity activity) {
		this.popupWindow = window;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		popupWindow.activity.takePhoto();
	}

}
