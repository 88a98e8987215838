/*
 * Dismisses the patient popup and opens ModifyPatientDetailActivity, passing the current order id
 * and the patient id taken from the detail info of the popup's activity.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class ModifyPatientClickListener implements View.OnClickListener{

	final PatientMorePopup popup;
	final PatientDetailActivity activity;
	
	ModifyPatientClickListener(
		PatientMorePopup popup, PatientDetailActivity activity
	){
		this.popup = popup;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		popup.dismiss();
		Intent intent = new Intent(popup.activity, ModifyPatientDetailActivity.class);
		intent.putExtra("orderId", popup.activity.orderId);
		intent.putExtra("patientId", popup.activity.detailInfo.getPatientId());
		popup.activity.startActivity(intent);		
	}

}
