/*
 * Click listener for the cancel button of an EditSnPopupWindow; a click only dismisses that popup
 * and leaves the activity open.
 */
package com.raldenex.activity;

import android.view.View;

class EditSnPopupDismissListener implements View.OnClickListener{
	final EditSnPopupWindow popupWindow;
	final EditSnActivity activity;
	EditSnPopupDismissListener(EditSnPopupWindow window,EditSnActivity activity) {
		this.popupWindow = window;
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}
}
