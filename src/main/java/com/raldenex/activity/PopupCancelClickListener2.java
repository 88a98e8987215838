/*
 * Cancel button handler: it dismisses the photo popup and has no other effect.
 */
package com.raldenex.activity;

import android.view.View;

class PopupCancelClickListener2 implements View.OnClickListener {

	public void onClick(View v) {
		popup.dismiss();
	}

	final PhotoPickPopup popup;
	final RepubDissActivity activity;
	PopupCancelClickListener2(PhotoPickPopup p, RepubDissActivity activity) {
		super();
		popup = p;
		this.activity = activity;
	}
}
