/*
 * Click listener for the cancel button of an EditWkPopupWindow; a click only dismisses that popup
 * and leaves the activity open.
 */
package com.raldenex.activity;

import android.view.View;

class EditWkPopupDismissListener implements View.OnClickListener{
	final EditWkPopupWindow popupWindow;
	final EditWkActivity activity;
	EditWkPopupDismissListener(EditWkPopupWindow window,EditWkActivity activity) {
		this.popupWindow = window;
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}
}
