/*
 * Handles the popup's message row by dismissing the popup and opening LeaveMsgActivity for the
 * current order.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class LeaveMsgClickListener implements View.OnClickListener {

	LeaveMsgClickListener(AddPopupWindow p,ModifyPatientDetailActivity a) {
		this.popup=p;
		this.activity=a;
	}

	final AddPopupWindow popup;
	final ModifyPatientDetailActivity activity;
	
	@Override
	public void onClick(View v) {
		// 留言
		Intent intent = new Intent(popup.activity,
				LeaveMsgActivity.class);
		this.popup.dismiss();
		intent.putExtra("orderId", this.popup.activity.orderId);
		// detailInfo is set only after PatientDetailListener succeeds; before that, the name extra
		// is left out.
		if (this.popup.activity.detailInfo != null)
		{
			intent.putExtra("name",this.popup.activity. detailInfo.getPatientName());
		}
		this.popup.activity.startActivity(intent);
	}

}
