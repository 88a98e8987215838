/*
 * Click listener for the photo button of EditSnPopupWindow; a click starts TestPicActivity from
 * the popup's EditSnActivity and does not dismiss the popup here.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class EditSnPopupStartTestPicListener implements View.OnClickListener{
	final EditSnPopupWindow popupWindow;
	final EditSnActivity activity;
	EditSnPopupStartTestPicListener(EditSnPopupWindow window,EditSnActivity activity) {
		this.popupWindow = window;
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(popupWindow.activity,TestPicActivity.class);
		popupWindow.activity.startActivity(intent);
	}
}
