/*
 * Starts TestPicActivity from the popup's activity field, which SelectPopupWindow fills with the
 * same PublishedActivity it passes to this listener, then dismisses the popup.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class SelectPopupTestPicClickListener implements View.OnClickListener{

	final SelectPopupWindow popup;
	final PublishedActivity activity;
	
	SelectPopupTestPicClickListener(SelectPopupWindow popup,PublishedActivity activity){
		this.popup = popup;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(popup.activity,TestPicActivity.class); 
		popup.activity.startActivity(intent);
		popup.dismiss();		
	}
}
