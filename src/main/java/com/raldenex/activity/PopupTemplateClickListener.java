/*
 * Save-template row of PatientMorePopup; it asks the popup's activity to save that activity's
 * current orderId as a prescription template.
 */
package com.raldenex.activity;

import android.view.View;

class PopupTemplateClickListener implements View.OnClickListener {
	PatientMorePopup popup;
	PatientDetailActivity activity;
	
	PopupTemplateClickListener(PatientMorePopup popup, PatientDetailActivity activity) {
		this.popup = popup;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 保存处方模板
		popup.activity.addTemplate(popup.activity.orderId);
	}
}
