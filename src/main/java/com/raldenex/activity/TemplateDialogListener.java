/*
 * Positive button of the empty-template prompt: it dismisses the prompt and opens
 * MyTemplateActivity with sugitem set to 1, while the suggestions activity stays open beneath.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class TemplateDialogListener implements View.OnClickListener {

	TemplateDialogListener(SugListResponseListener p,MaterialDialog d){
		parent=p;
		dialog=d;
	}

	final SugListResponseListener parent;
	final MaterialDialog dialog;
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(
				parent.activity, MyTemplateActivity.class);
		intent.putExtra("sugitem", 1);
		parent.activity.startActivity(intent);
		
	}

}
