/*
 * Cancel row of PatientMorePopup; clicking it only dismisses the popup, and the stored activity is
 * not used.
 */
package com.raldenex.activity;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	PatientMorePopup popup;
	PatientDetailActivity activity;
	
	PopupDismissListener(PatientMorePopup popup, PatientDetailActivity activity) {
		this.popup = popup;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
