/*
 * Cancel row of the add popup: it dismisses the window and takes no other action on the activity.
 */
package com.raldenex.activity;

import android.view.View;

//关闭弹出窗口
class PopupCancelClickListener implements View.OnClickListener {

	PopupCancelClickListener(AddPopupWindow p,ModifyPatientDetailActivity a){
		this.popup=p;
		this.activity=a;
	}

	final AddPopupWindow popup;
	final ModifyPatientDetailActivity activity;

	@Override
	public void onClick(View v) {
		this.popup.dismiss();
	}

}
