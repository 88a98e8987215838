/*
 * Handles the popup's compose-advice row by closing the popup and then opening
 * AddDoctorAdviceActivity for the current order.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class AddAdviceClickListener implements View.OnClickListener {
	
	AddAdviceClickListener(AddPopupWindow p,ModifyPatientDetailActivity a) {
		this.popup=p;
		this.activity=a;
	}

	final AddPopupWindow popup;
	final ModifyPatientDetailActivity activity;
	
	@Override
	public void onClick(View v) {
		this.popup.dismiss();
		// 跳转到撰写意见页面
		Intent intent = new Intent(this.popup.activity,
				AddDoctorAdviceActivity.class);
		intent.putExtra("orderId", this.popup.activity.orderId);
		intent.putExtra("name", "");
		// Request code 2 lets the activity's result handler recognise the reply from the advice
		// screen; the name extra is sent empty.
		this.popup.activity.startActivityForResult(intent,
				2);
	}

}
