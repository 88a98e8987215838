/*
 * Opens RepubDissActivity for the patient shown in PatientDetailActivity. It passes the head image
 * path, name, sex, age, complaint, order id, picture names and disease list as extras, then
 * dismisses the popup.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import com.raldenex.bean.PtDetailPicInfo;

import java.util.ArrayList;

class RepubDissClickListener implements View.OnClickListener{

	final PatientMorePopup popup;
	final PatientDetailActivity activity;
	
	RepubDissClickListener(
		PatientMorePopup popup, PatientDetailActivity activity
	){
		this.popup = popup;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		Intent toRepubIntent = new Intent(popup.activity,RepubDissActivity.class);
		toRepubIntent.putExtra("head", popup.activity.headPath);
		toRepubIntent.putExtra("name", popup.activity.detailInfo.getPatientName());
		toRepubIntent.putExtra("sex", popup.activity.detailInfo.getPatientSex());
		// calcAge turns the birthday into an age, which is sent as a string.
		toRepubIntent.putExtra("age", popup.activity.calcAge(popup.activity.detailInfo.getPatientBirthday())+"");
		toRepubIntent.putExtra("des", popup.activity.detailInfo.getComplaint());
		toRepubIntent.putExtra("order_id", popup.activity.orderId);
		// The case keeps the patient's pictures under the server's relative names, as its uploads.
		ArrayList<String> picNames = new ArrayList<String>();
		// A null picture list still sends an empty list_url, so the extra is present either way.
		if (popup.activity.detailInfo.getList() != null) {
			for (PtDetailPicInfo pic : popup.activity.detailInfo.getList()) {
				picNames.add(pic.getFileUrl());
			}
		}
		toRepubIntent.putStringArrayListExtra("list_url", picNames);
		toRepubIntent.putParcelableArrayListExtra("disea_list", popup.activity.diseaseList);
		popup.activity.startActivity(toRepubIntent);		
		popup.dismiss();
	}

}
