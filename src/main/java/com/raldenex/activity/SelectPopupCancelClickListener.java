/*
 * Dismisses the photo source chooser on click, choosing neither the camera nor the picker.
 */
package com.raldenex.activity;

import android.view.View;

class SelectPopupCancelClickListener implements View.OnClickListener{
	
	final SelectPopupWindow popup;
	final PublishedActivity activity;
	
	SelectPopupCancelClickListener(SelectPopupWindow popup,PublishedActivity activity){
		this.popup = popup;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		popup.dismiss();		
	}
}
