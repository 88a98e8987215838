/*
 * Click listener for the photo button of EditWkPopupWindow; a click starts TestPicActivity from
 * the popup's EditWkActivity and does not dismiss the popup here.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class EditWkPopupStartTestPicListener implements View.OnClickListener{
	final EditWkPopupWindow popupWindow;
	final EditWkActivity activity;
	EditWkPopupStartTestPicListener(EditWkPopupWindow window,EditWkActivity activity) {
		this.popupWindow = window;
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(popupWindow.activity,TestPicActivity.class);
		popupWindow.activity.startActivity(intent);
	}
}
