/*
 * Click listener for the camera button of EditWkPopupWindow; a click asks the popup's owning
 * EditWkActivity to take a photo.
 */
package com.raldenex.activity;

import android.view.View;

class EditWkPopupOkListener implements View.OnClickListener{

	final EditWkPopupWindow popupWindow;
	final EditWkActivity activity;
	EditWkPopupOkListener(EditWkPopupWindow window,EditWkActivity activity) {
		this.popupWindow = window;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		popupWindow.activity.takePhoto();
	}

}
