/*
 * Dismisses the patient popup and opens LeaveMsgActivity, passing the order id and the patient
 * name read through the popup's PatientDetailActivity.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class LeaveMsgClickListener2 implements View.OnClickListener{
	
	final PatientMorePopup popup;
	final PatientDetailActivity activity;
	
	LeaveMsgClickListener2(
		PatientMorePopup popup, PatientDetailActivity activity
	){
		this.popup = popup;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(popup.activity, LeaveMsgActivity.class);
		popup.dismiss();
		intent.putExtra("orderId", popup.activity.orderId);
		intent.putExtra("name", popup.activity.detailInfo.getPatientName());
		popup.activity.startActivity(intent);	
	}

}
